/*
 * Feeds a grid of image urls. Each cell is an ImageView made once, then reused, 200 pixels tall
 * and cropped to fill; ImageLoader loads the url at its position into it. The list passed in is
 * kept rather than copied, so adding to it and calling notifyDataSetChanged shows new cells.
 */
package com.bravilio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	ArrayList<String> jpeg = new ArrayList<String>();
	int loader = R.drawable.loader;
	private Context mContext;

	public GridAdapter(SearchFleekPost search, ArrayList<String> thumb) {
		mContext = search;
		jpeg = thumb;
	}

	@Override
	public int getCount() {
		return jpeg.size();
	}

	@Override
	public Object getItem(int position) {
		return jpeg.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(mContext);
			// 200 is in pixels, not dp, so the cells look shorter on denser screens.
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 200));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		// This runs for reused cells too; the new url tag makes a late download for the cell's old
		// url skip this view.
		new ImageLoader(mContext).DisplayImage(jpeg.get(position), loader, imageView);
		return imageView;
	}
}
