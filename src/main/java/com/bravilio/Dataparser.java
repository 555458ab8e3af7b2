/*
 * Requests suggested users for Bravilio.user_id and fills four static, index-aligned lists from
 * the JSON "data" array: name, id, post and following. The task reports to its listener after
 * parsing: an ErrorObj when the request or JSON handling fails, and null when parsing succeeds or
 * the body is empty.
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

public class Dataparser extends BasicTask {


	private ProgressDialog progressDialog;
	Context context;
	CompleteListener mCompleteListener;
	public static ArrayList<String> username = new ArrayList<String>();
	public  static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> post = new ArrayList<String>();
	public static ArrayList<String> following = new ArrayList<String>();
	
	String countSem,page;
	public Dataparser( CompleteListener pCompleteListener) {
		mCompleteListener = pCompleteListener;
	}

	

	

	@Override
	protected Object doInBackground(String... params) {
		try {
			// Bravilio.user_id is read when the task runs and is added to the query unchanged.
			String json = getJson(Bravilio.api + "get_suggested_user.php?my_id="+Bravilio.user_id);
			if (!TextUtils.isEmpty(json)) {
				username = new ArrayList<String>();
				user_id = new ArrayList<String>();
				post = new ArrayList<String>();
				following = new ArrayList<String>();
				
				JSONArray temp = (JSONArray) new JSONObject(json).get("data");
				int dLength = temp.length();
				System.out.println("Course list"+json);
				for (int i = 0; i < dLength; i++) {
					JSONObject temp2 = temp.getJSONObject(i);				
					// The JSON key user_name is stored in the list named username.
					username.add(temp2.getString("user_name"));
					user_id.add(temp2.getString("user_id"));
					post.add(temp2.getString("post"));
					following.add(temp2.getString("following"));
					
					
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
			// Failure and success are told apart only by the ErrorObj type, so a null result
			// covers both a parsed body and an empty one.
			if (result instanceof ErrorObj) {
				mCompleteListener.onRemoteErrorOccur(result);
			} else {
				mCompleteListener.onRemoteCallComplete(result);
			}
		}
	}
}
