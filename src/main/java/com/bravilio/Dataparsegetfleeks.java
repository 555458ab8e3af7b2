/*
 * Downloads the likes on the current fleek and keeps each liker's user, picture, time and full
 * name in four static lists aligned by index. doInBackground parses the "like" array into those
 * lists and returns either null or an ErrorObj. onPostExecute passes that value to the matching
 * listener callback.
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

public class Dataparsegetfleeks extends BasicTask {


	private ProgressDialog progressDialog;
	Context context;
	CompleteListener mCompleteListener;
	public static ArrayList<String> user = new ArrayList<String>();
	public  static ArrayList<String> datetime = new ArrayList<String>();
	public static ArrayList<String> full_name = new ArrayList<String>();
	public static ArrayList<String> profile_pic = new ArrayList<String>();
	
	String countSem,page;
	public Dataparsegetfleeks( CompleteListener pCompleteListener) {
		mCompleteListener = pCompleteListener;
	}

	

	

	@Override
	protected Object doInBackground(String... params) {
		try {
			// Bravilio.fleek_id is read at run time, and only the first page, with refresh=0, is
			// requested.
			String json = getJson(Bravilio.api + "get_all_likes.php?fleek_id="+Bravilio.fleek_id+"&refresh=0&page=1");
			if (!TextUtils.isEmpty(json)) {
				// New lists replace the old ones only when the body is non-empty; otherwise
				// readers still see the previous likes.
				user = new ArrayList<String>();
				datetime = new ArrayList<String>();
				full_name = new ArrayList<String>();
				profile_pic = new ArrayList<String>();
				
				JSONArray temp = (JSONArray) new JSONObject(json).get("like");
				int dLength = temp.length();
				System.out.println("Course list"+json);
				for (int i = 0; i < dLength; i++) {
					JSONObject temp2 = temp.getJSONObject(i);				
					user.add(temp2.getString("user"));
					
					// profile_pic is filled before datetime, so a missing datetime key leaves
					// profile_pic one entry longer than datetime and full_name.
					profile_pic.add(temp2.getString("profile_pic"));
					datetime.add(temp2.getString("datetime"));
					full_name.add(temp2.getString("full_name"));
					
					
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
