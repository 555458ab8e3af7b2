package com.bravilio;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class BasicTask extends AsyncTask<String, Void, Object> {

	// GETs the url and returns the body of the answer
	protected static String getJson(String url) throws IOException {
		return EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity(), "UTF-8");
	}
}
