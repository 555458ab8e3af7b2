/*
 * Fetches the current user's friends list in the background and parses it into four static
 * parallel lists: name, id, post and follow flag. doInBackground returns ErrorObj on I/O or JSON
 * failure and null otherwise. onPostExecute passes that result on the UI thread to the listener's
 * error or completion callback.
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

public class dataparse_contact extends BasicTask {
	/**
	 * Replaced by new lists on each non-empty reply, so readers holding an old reference keep the
	 * old data.
	 */
	public static ArrayList<String> username = new ArrayList<String>();
	public static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> post = new ArrayList<String>();
	public static ArrayList<String> following = new ArrayList<String>();
	Context context;
	CompleteListener mCompleteListener;
	private ProgressDialog progressDialog;
	String userid = Bravilio.user_id;
	String page;
	String countSem;

	/**
	 * The listener may be null, in which case results are only left in the static lists.
	 */
	public dataparse_contact(CompleteListener pCompleteListener) {
		mCompleteListener = pCompleteListener;
	}

	@Override
	protected Object doInBackground(String... params) {

		try {
			// Always asks for page 1 with refresh=0 for the logged-in user.
			String result = getJson(Bravilio.api + "get_friend_fleek.php?refresh=0&page=1&my_id="
					+ Bravilio.user_id);
			JSONArray temp = null;
			JSONObject source = null;
			// An empty reply keeps the previous lists and still counts as success.
			if (!TextUtils.isEmpty(result)) {
				username = new ArrayList<String>();
				user_id = new ArrayList<String>();
				post = new ArrayList<String>();
				following = new ArrayList<String>();
				source = new JSONObject(result);
				temp = (JSONArray) source.get("data");
				int dLength = temp.length();
				System.out.println("Course list" + result);
				for (int i = 0; i < dLength; i++) {
					// Every element needs all four keys; a missing one throws JSONException,
					// giving ErrorObj and lists filled only up to that element.
					JSONObject temp2 = temp.getJSONObject(i);

					username.add(temp2.getString("user_name"));
					user_id.add(temp2.getString("user_id"));
					post.add(temp2.getString("post"));
					following.add(temp2.getString("following"));

				}
			}
		} catch (IOException e) {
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
		if (mCompleteListener != null) {
			if (result instanceof ErrorObj) {
				mCompleteListener.onRemoteErrorOccur(result);
			} else {
				mCompleteListener.onRemoteCallComplete(result);
			}
		}
	}

}
