/*
 * Supplies one ImageView per string in the jpeg list to an AbsListView. Each cell is cropped to
 * fill its space, built once and reused when Android hands it back, and each call to getView
 * passes that position's string, the loader drawable id and the view to a new ImageLoader.
 */
package com.bravilio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class FleekUserprofileadapter extends BaseAdapter{
	/**
	 * getCount and getView both read this list, so whichever list the constructor or GridAdapter1
	 * last stored sets the number of cells.
	 */
	ArrayList<String> jpeg=new ArrayList<String>();
	private Context mContext;
	int loader = R.drawable.loader;	
	public FleekUserprofileadapter(FleekUserProfileActivity profileNew, ArrayList<String> thumb) {
		mContext = profileNew;
		jpeg = thumb;
		
	}
	/**
	 * Swaps the context and list after construction without calling notifyDataSetChanged, so an
	 * attached view sees the new size only on its next refresh.
	 */
	public void GridAdapter1(FleekUserProfileActivity profile,
			ArrayList<String> jpegImage) {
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
		// Only a newly built view gets the layout params and CENTER_CROP; a recycled convertView
		// already carries them from when it was created here.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		
		ImageLoader imgLoader=new ImageLoader(mContext);
		imgLoader.DisplayImage(jpeg.get(position), loader, imageView);	   
			
		return imageView;
	}
	
}
