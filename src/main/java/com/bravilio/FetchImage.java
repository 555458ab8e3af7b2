/*
 * Downloads and decodes one image url on a background thread and hands the Bitmap to response on
 * the main thread; it is null when the url cannot be read or the bytes are not an image.
 */
package com.bravilio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public class FetchImage extends AsyncTask<String, Void, Bitmap> {

	public FetchImageListener response;
	Context context;

	public FetchImage(Context context) {
		this.context = context;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closed in finally, so a failed decode does not leave the stream open.
				in.close();
			}
		} catch (Exception e) {
			// Only the first url is read; any further arguments are ignored.
			System.out.println("image error " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (response != null) {
			response.fetchFinish(bitmap);
		}
	}
}
