/*
 * Fetches all comments on one fleek in the background and flattens the JSON "comment" array into
 * three static, index-aligned lists that other code reads after the task ends. The listener gets
 * an ErrorObj on I/O or JSON failure and null otherwise, so callers read the static lists instead
 * of the result.
 */
package com.bravilio;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCommentParse extends BasicTask {


	private ProgressDialog progressDialog;
	Context context;
	CompleteListener mCompleteListener;
	public static ArrayList<String> username = new ArrayList<String>();
	public  static ArrayList<String> usercomment = new ArrayList<String>();
	public static ArrayList<String> created_on = new ArrayList<String>();
	/**
	 * The id is copied when the task is constructed, so changing Bravilio.fleek_id afterwards does
	 * not change this task's request.
	 */
	String flek_id=Bravilio.fleek_id;
	String countSem,page;
	public DataCommentParse( CompleteListener pCompleteListener) 
	{
		mCompleteListener = pCompleteListener;
	}

	

	

	@Override
	protected Object doInBackground(String... params) {
		try {
			// Only the first page is requested, with refresh=0, and params is not read.
			String json = getJson(Bravilio.api + "get_all_comment.php?fleek_id="+flek_id+"&refresh=0&page=1");
			// An empty response leaves the previous lists in place and still reports completion
			// with null.
			if (!TextUtils.isEmpty(json)) {
				username = new ArrayList<String>();
				usercomment = new ArrayList<String>();
				created_on = new ArrayList<String>();
				
				JSONArray temp = (JSONArray) new JSONObject(json).get("comment");
				int dLength = temp.length();
				System.out.println("Course list"+json);
				for (int i = 0; i < dLength; i++) {
					JSONObject temp2 = temp.getJSONObject(i);				
					username.add(temp2.getString("user"));
					usercomment.add(temp2.getString("comment"));
					// A missing key throws JSONException partway through the loop, leaving the new
					// lists partly filled while the listener receives an ErrorObj.
					created_on.add(temp2.getString("created_on"));
				}
			} 
		}
		catch (IOException e) {
			e.printStackTrace();
			return new ErrorObj();
		} catch (JSONException e) {
			e.printStackTrace();
			return new ErrorObj();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

	
		if (null != mCompleteListener) {
			if (result instanceof ErrorObj) {
				mCompleteListener.onRemoteErrorOccur(result);
			} else {
				mCompleteListener.onRemoteCallComplete(result);
			}
		}
	}
}
