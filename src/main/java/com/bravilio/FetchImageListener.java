/*
 * Callback that receives the decoded Bitmap when an image fetch finishes.
 */
package com.bravilio;

import android.graphics.Bitmap;

public interface FetchImageListener {

	public void fetchFinish(Bitmap bitmap);
}
