/*
 * Feeds a grid with one image cell per string in a list, using a context taken from a
 * ProfileActivity. getCount reports the list size. getView builds or reuses a center-cropped
 * ImageView for each position and passes that position's string and the loader drawable id to
 * ImageLoader. The constructor or GridAdapter1 sets the context and list.
 */
package com.bravilio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class profileGridAdapter extends BaseAdapter{
	
	ArrayList<String> jpeg = new ArrayList<String>();
	int loader = R.drawable.loader;	
	private Context mContext;
	
	public profileGridAdapter(ProfileActivity profileNew, ArrayList<String> thumb) {
		mContext = profileNew;
		// The list is kept by reference, not copied, so later changes to the caller's list show up
		// in getCount and getView.
		jpeg = thumb;
		
	}
	
	public void GridAdapter1(ProfileActivity profile, ArrayList<String> jpegImage ){
		mContext = profile;
		jpeg = jpegImage;
	}

	

	@Override
	public int getCount() {
		return jpeg.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView imageView;
		if (convertView == null) {  // if it's not recycled, initialize some attributes
	        imageView = new ImageView(mContext);
	        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
	        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    } else {
	        imageView = (ImageView) convertView;
	    }
		ImageLoader imgLoader = new ImageLoader(mContext);		 
		  imgLoader.DisplayImage(jpeg.get(position), loader, imageView);
		  return imageView;
	}
	

}
