/*
 * Runs one HTTP request on a background thread and hands the body to response on the main thread.
 * One argument means GET; two mean POST, with the second as the form body. Any failure becomes the
 * empty string, so the listener always gets a non-null String.
 */
package com.bravilio;

import android.content.Context;
import android.os.AsyncTask;

public class FetchData extends AsyncTask<String, Void, String> {

	public FetchListener response;
	Context context;

	public FetchData(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			// a second argument is a form body, posted
			return urls.length > 1 ? BasicTask.postForm(urls[0], urls[1]) : BasicTask.getJson(urls[0]);
		} catch (Exception e) {
			// not reachable: the callers' own JSONException branches tell the user
			System.out.println("fetch error " + e);
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Without a listener the result is dropped, so response must be set before the task ends;
		// setting it before execute does that.
		if (response != null) {
			response.fetchFinish(result);
		}
	}
}
