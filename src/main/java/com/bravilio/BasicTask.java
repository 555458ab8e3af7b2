/*
 * Supplies blocking HTTP helpers for background tasks to call; both read the whole response body
 * as UTF-8 text and let IOException reach the caller.
 */
package com.bravilio;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class BasicTask extends AsyncTask<String, Void, Object> {

	// GETs the url and returns the body of the answer
	protected static String getJson(String url) throws IOException {
		// A new DefaultHttpClient is made per call, and the status code is not looked at, so any
		// response body is returned as text.
		return EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity(), "UTF-8");
	}

	// POSTs the url with a form body (for what must stay out of the url) and returns the body of the answer
	protected static String postForm(String url, String form) throws IOException {
		HttpPost post = new HttpPost(url);
		StringEntity body = new StringEntity(form, "UTF-8");
		// The form string must already be url-encoded, as Changepassword does with Uri.encode; it
		// is sent as given, in UTF-8.
		body.setContentType("application/x-www-form-urlencoded");
		post.setEntity(body);
		return EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity(), "UTF-8");
	}
}
