/*
 * Loads one fleek by id and spreads the JSON "post" array across eight static lists, one per
 * field, kept aligned by index so entry i of every list describes the same post. doInBackground
 * makes the request and parses it, and onPostExecute routes the outcome to the listener: an
 * ErrorObj for network or JSON failures, otherwise null, which leaves callers to read the static
 * lists.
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

public class DataLikeParse extends BasicTask {


	private ProgressDialog progressDialog;
	Context context;
	CompleteListener mCompleteListener;
	public static ArrayList<String> user_name = new ArrayList<String>();
	public  static ArrayList<String> fleek_id = new ArrayList<String>();
	public static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> media_type = new ArrayList<String>();
	
	public static ArrayList<String> time = new ArrayList<String>();
	public static ArrayList<String> likes = new ArrayList<String>();
	public static ArrayList<String> counts = new ArrayList<String>();
	public static ArrayList<String> profile_pic = new ArrayList<String>();
	String countSem,page;
	public DataLikeParse( CompleteListener pCompleteListener) {
		mCompleteListener = pCompleteListener;
	}

	

	

	@Override
	protected Object doInBackground(String... params) {
		try {
			// Bravilio.fleek_id is read when the task runs, not when it is built, so whatever id
			// is current at that moment is used.
			String json = getJson(Bravilio.api + "get_fleek_byid.php?fleek_id="+Bravilio.fleek_id);
			// New lists are created instead of clearing the old ones, so an adapter still holding
			// the old list objects keeps its old data until it is given the new ones.
			if (!TextUtils.isEmpty(json)) {
				user_name = new ArrayList<String>();
				fleek_id = new ArrayList<String>();			
				media = new ArrayList<String>();
				media_type = new ArrayList<String>();
			
				time = new ArrayList<String>();
				likes = new ArrayList<String>();
				counts = new ArrayList<String>();
				profile_pic = new ArrayList<String>();
			
				JSONArray temp = (JSONArray) new JSONObject(json).get("post");
				int dLength = temp.length();
				System.out.println("Course list"+json);
				for (int i = 0; i < dLength; i++) {
					JSONObject temp2 = temp.getJSONObject(i);				
					fleek_id.add(temp2.getString("fleek_id"));
					media.add(temp2.getString("media"));
					// The JSON key type is stored in media_type, and datetime goes into time.
					media_type.add(temp2.getString("type"));
					user_name.add(temp2.getString("user"));
					time.add(temp2.getString("datetime"));
					likes.add(temp2.getString("like_count"));
					// comment_count is stored in counts and like_count in likes.
					counts.add(temp2.getString("comment_count"));
					profile_pic.add(temp2.getString("profile_pic"));
					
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

	
		// Without a listener the outcome is dropped and nothing else is notified.
		if (null != mCompleteListener) {
			if (result instanceof ErrorObj) {
				mCompleteListener.onRemoteErrorOccur(result);
			} else {
				mCompleteListener.onRemoteCallComplete(result);
			}
		}
	}
}
