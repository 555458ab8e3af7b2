/*
 * Fetches the fleek feed and stores each post's fields in ten static, index-aligned lists that
 * adapters such as Custom_follower read directly. The background step requests the feed, rebuilds
 * every list and fills them in one pass over the "post" array. The post-execute step then tells
 * the listener either that an ErrorObj came back or that the run finished with null. Readers
 * should touch the lists only after completion, because they are reassigned and filled during the
 * background step.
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

public class Datagetonfleek extends BasicTask {


	private ProgressDialog progressDialog;
	Context context;
	CompleteListener mCompleteListener;
	public static ArrayList<String> fleekid = new ArrayList<String>();
	public  static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> type = new ArrayList<String>();
	public static ArrayList<String> user_name	= new ArrayList<String>();
	public static ArrayList<String> datetime = new ArrayList<String>();
	public static ArrayList<String> following = new ArrayList<String>();
	public static ArrayList<String> like_count = new ArrayList<String>();
	public static ArrayList<String> comment_count	= new ArrayList<String>();
	
	
	public static ArrayList<String> full_name	= new ArrayList<String>();
	public static ArrayList<String> profile_pic = new ArrayList<String>();
	
	
	String countSem,page;
	public Datagetonfleek( CompleteListener pCompleteListener) {
		mCompleteListener = pCompleteListener;
	}

	

	

	@Override
	protected Object doInBackground(String... params) {
		try {
			// The feed is always requested as page 1 with refresh=1, so each run replaces the
			// whole list set with just that page.
			String json = getJson(Bravilio.api + "get_fleek.php?refresh=1&page=1");
			// With an empty body nothing is reassigned, and the listener still gets completion
			// with null.
			if (!TextUtils.isEmpty(json)) {
				 // All ten lists are swapped for new objects before parsing, so any reference
				 // taken earlier stays bound to the old data.
				 fleekid = new ArrayList<String>();
				 media = new ArrayList<String>();
				 type = new ArrayList<String>();
				 user_name	= new ArrayList<String>();
				 datetime = new ArrayList<String>();
				 following = new ArrayList<String>();
				  like_count = new ArrayList<String>();
				  comment_count	= new ArrayList<String>();
				  
				 full_name	= new ArrayList<String>();
				 profile_pic = new ArrayList<String>();
				  
				JSONArray temp = (JSONArray) new JSONObject(json).get("post");
				int dLength = temp.length();
				System.out.println("Course list"+json);
				for (int i = 0; i < dLength; i++) {
					// Every key is read with getString, so a post missing any of the ten fields
					// ends the loop with JSONException. The earlier lists in the sequence are then
					// one entry longer than the later ones, and the result is an ErrorObj.
					JSONObject temp2 = temp.getJSONObject(i);				
					fleekid.add(temp2.getString("fleek_id"));
					media.add(temp2.getString("media"));
				
					type.add(temp2.getString("type"));
					user_name.add(temp2.getString("user"));
					
					datetime.add(temp2.getString("datetime"));
				
					following.add(temp2.getString("following"));
					like_count.add(temp2.getString("like_count"));
					comment_count.add(temp2.getString("comment_count"));
					full_name.add(temp2.getString("full_name"));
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

	
		if (null != mCompleteListener) {
			if (result instanceof ErrorObj) {
				mCompleteListener.onRemoteErrorOccur(result);
			} else {
				mCompleteListener.onRemoteCallComplete(result);
			}
		}
	}
}
