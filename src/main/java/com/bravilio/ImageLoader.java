/*
 * Shows pictures through one static Cache that every ImageLoader shares, so making a new loader
 * per row adds no memory.
 */
package com.bravilio;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

	/**
	 * 8 * 1024 * 1024 is 8,388,608 bytes; a width and height of 0 keep pictures at their
	 * downloaded size.
	 */
	private static final Cache cache = new Cache(8 * 1024 * 1024, 0, 0);
	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	// shows loader until the picture of url is there
	public void DisplayImage(String url, int loader, ImageView imageView) {
		imageView.setImageResource(loader);
		cache.loadBitmap(context, url, imageView);
	}
}
