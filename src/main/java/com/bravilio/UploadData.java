/*
 * Reuses FetchData's GET or POST and its empty-string failure result, but reports to an
 * UploadListener through processFinish; its response field hides FetchData's, and only this one is
 * called.
 */
package com.bravilio;

import android.content.Context;

public class UploadData extends FetchData {

	public UploadListener response;

	public UploadData(Context context) {
		super(context);
	}

	@Override
	protected void onPostExecute(String result) {
		if (response != null) {
			response.processFinish(result);
		}
	}
}
