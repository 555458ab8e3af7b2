/*
 * Keeps downloaded bitmaps in an LruCache keyed by url and shows them in image views, starting a
 * FetchImage download when the url is not cached. The view's tag holds the url it last asked for.
 * When a download ends, the bitmap is always stored, but it is shown only if the view still wants
 * that url.
 */
package com.bravilio;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

public class Cache {

	private final LruCache<String, Bitmap> mMemory;
	private final int width, height;

	public Cache(int maxBytes, int width, int height) {
		mMemory = new LruCache<String, Bitmap>(maxBytes) {
			@Override
			protected int sizeOf(String url, Bitmap bitmap) {
				// Entries are counted in bytes, so maxBytes caps the memory: with 8 MB and 512x512
				// ARGB pictures of 1,048,576 bytes each, eight fit before the least recently used
				// is dropped.
				return bitmap.getByteCount();
			}
		};
		this.width = width;
		this.height = height;
	}

	// shows the picture of url in imageView: from memory, else once it is downloaded
	public void loadBitmap(Context context, final String url, final ImageView imageView) {
		// The tag is set before the empty check, so a recycled view given an empty url no longer
		// accepts a late bitmap for its old url.
		imageView.setTag(url);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Bitmap bitmap = mMemory.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Two misses for the same url before the first download ends start two downloads, and the
		// later put replaces the earlier bitmap.
		FetchImage fetchImage = new FetchImage(context);
		fetchImage.response = new FetchImageListener() {
			@Override
			public void fetchFinish(Bitmap bitmap) {
				if (bitmap == null) {
					return;
				}
				// A width or height of zero keeps the downloaded size.
				if (width > 0 && height > 0) {
					bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				}
				mMemory.put(url, bitmap);
				if (url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		};
		fetchImage.execute(url);
	}
}
