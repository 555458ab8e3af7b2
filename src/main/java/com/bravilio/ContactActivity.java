/*
 * Screen that asks to use contacts and, once the user allows it, fetches the user's friends from
 * the server and lists them. Tapping allow resets ten shared static lists and starts GetDataTask.
 * GetDataTask downloads JSON on a background thread into the data field, then on the main thread
 * parses it into those lists and hands them to a custom_contact adapter. The follow button sends
 * every user id gathered by the last fetch to a follow endpoint. The lists are public static, so
 * they outlive this activity and any other code can read them.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactActivity extends Activity implements View.OnClickListener {
	ImageView add, back, home, search, camera, message, profile, setting,follow_img;
	TextView title, learn_txt, allow_txt, cancel_txt, on_fleek_frnd, cancel,import_txt1;
	/**
	 * One entry per friend, at the same index across user_name, full_name, type, user_id, post,
	 * profile_pic and following. By contrast, fleek_id, media and type1 get one entry per post,
	 * flattened across all friends, so their indices do not line up with the friend lists.
	 */
	ListView contact_list;public static ArrayList<String> user_name = new ArrayList<String>();
    public static ArrayList<String> full_name = new ArrayList<String>();
    public static ArrayList<String> type = new ArrayList<String>();
    public static ArrayList<String> user_id = new ArrayList<String>();
    public static ArrayList<String> post = new ArrayList<String>();
    public static ArrayList<String> profile_pic = new ArrayList<String>();
    public static ArrayList<String> following = new ArrayList<String>();
    public static ArrayList<String> fleek_id = new ArrayList<String>();
    public static ArrayList<String> media = new ArrayList<String>();
    public static ArrayList<String> type1 = new ArrayList<String>();
	/**
	 * Raw response body, written by doInBackground and read by onPostExecute. It keeps the body of
	 * the latest successful fetch.
	 */
	public String data;
	custom_contact adapter;
	ImageView forward;
	RelativeLayout cont_view_option, cont_list_view, choose_option;
	/**
	 * Captured when the activity object is constructed, so a later change to Bravilio.user_id is
	 * not seen by this screen.
	 */
	String userid=Bravilio.user_id;
	/**
	 * Page number sent with every friend request. Nothing in this class changes it from 1.
	 */
	int page=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cotact_activity);
		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		Uiview();
		// Placeholder count, shown until a fetch replaces it with the number of friends returned.
		on_fleek_frnd.setText("0 Friends on On Fleek");

	}

	private void Uiview() {
		cont_view_option = (RelativeLayout) findViewById(R.id.cont_view_option);
		cont_list_view = (RelativeLayout) findViewById(R.id.cont_list_view);
		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		title = (TextView) findViewById(R.id.title_txt);
		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);
		learn_txt = (TextView) findViewById(R.id.learn_txt);
		allow_txt = (TextView) findViewById(R.id.allow_txt);
		cancel_txt = (TextView) findViewById(R.id.cancel_txt);
		contact_list = (ListView) findViewById(R.id.contact_list);
		on_fleek_frnd = (TextView) findViewById(R.id.on_fleek_frnd);
		choose_option = (RelativeLayout) findViewById(R.id.choose_option);
		import_txt1 = (TextView) findViewById(R.id.import_txt1);
		cancel = (TextView) findViewById(R.id.cancel);
		follow_img =(ImageView) findViewById(R.id.follow_img);

		// Back, title and settings are shown on the shared action bar layout, while add and
		// forward are hidden but keep their click listeners.
		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		setting.setVisibility(View.VISIBLE);
		title.setText("Contacts");
		cont_view_option.setVisibility(View.VISIBLE);
		cont_list_view.setVisibility(View.VISIBLE);

		back.setOnClickListener(this);
		add.setOnClickListener(this);
		home.setOnClickListener(this);
		search.setOnClickListener(this);
		camera.setOnClickListener(this);
		message.setOnClickListener(this);
		profile.setOnClickListener(this);
		setting.setOnClickListener(this);
		allow_txt.setOnClickListener(this);
		cancel_txt.setOnClickListener(this);
		learn_txt.setOnClickListener(this);
		import_txt1.setOnClickListener(this);
		cancel.setOnClickListener(this);
		follow_img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each branch compares the clicked view by reference. The ifs are independent rather than
		// else-if, but a view matches at most one field.
		if (v==setting) {
			choose_option.setVisibility(View.VISIBLE);
		}
		if (v==import_txt1) {
			Toast.makeText(getApplicationContext(), "Are you soure to disconnect...", Toast.LENGTH_SHORT).show();
		}
		if (v == cancel) {
			choose_option.setVisibility(View.INVISIBLE);
		}
		if (v == back) {
			finish();
		}
		
		if (v==follow_img) {
			UploadData userDataTask = new UploadData(this);
			userDataTask
					.execute(Bravilio.api + "follow_all.php?user_ids="+TextUtils.join(",", user_id)+"&follower_id="+userid);
			// The listener only shows a toast and does not inspect the server's reply.
			userDataTask.response = new UploadListener() {

				@Override
				public void processFinish(String output) {
					Toast.makeText(ContactActivity.this, "Request for follow...", Toast.LENGTH_LONG).show();
				}
			};
		}
		if (v == home) {
			Intent i=new Intent(this,FleekFeedActivity.class);
			startActivity(i);
			finish();
		}
		if (v == search) {
			Intent i=new Intent(this,SearchFleekPost.class);
			startActivity(i);
			finish();
		}
		if (v == camera) {
			Intent i=new Intent(this,CameraActivity_bravilio.class);
			startActivity(i);
		}

		if (v == message) {
			Intent i=new Intent(this,FleektivityActivity.class);
			startActivity(i);
		}

		if (v == profile) {
			Intent i=new Intent(this,ProfileActivity.class);
			startActivity(i);
		}
		if (v == allow_txt) {
			cont_view_option.setVisibility(View.INVISIBLE);
			cont_list_view.setVisibility(View.VISIBLE);
			contact_list.setVisibility(View.VISIBLE);
			System.out.println("user id"+userid);
			// New lists replace the old ones before each fetch, so tapping allow again does not
			// append duplicates to earlier results. Any adapter built earlier keeps its references
			// to the previous lists.
			user_name = new ArrayList<String>();
	        full_name = new ArrayList<String>();
	        type = new ArrayList<String>();
	        user_id = new ArrayList<String>();
	        post = new ArrayList<String>();
	        profile_pic = new ArrayList<String>();
	        following = new ArrayList<String>();
	        fleek_id = new ArrayList<String>();
	        media = new ArrayList<String>();
	        type1 = new ArrayList<String>();
			// The friend request carries refresh=1, the page number and the captured user id as
			// query parameters.
			new GetDataTask().execute(Bravilio.api + "get_friend_fleek.php?refresh=1&page="+page+"&my_id="+userid);
		}
		if (v == cancel_txt) {
			Intent i=new Intent(this,Follow_Fleekers_Activity.class);
			startActivity(i);
			finish();
		}

	}
	private class GetDataTask extends AsyncTask<String, Void, Boolean> {
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be dismissed by the user, so it blocks the screen until
			// onPostExecute cancels it.
			dialog = new ProgressDialog(ContactActivity.this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
		}

		/**
		 * Returns true only for a 200 response whose body was read fully. Any other status or an
		 * IOException yields false. Lines are rejoined with the platform line separator, which the
		 * JSON parser treats as whitespace.
		 */
		protected Boolean doInBackground(String... urls) {
			try {

				HttpGet httpget = new HttpGet(urls[0]);
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(httpget);

				int status = response.getStatusLine().getStatusCode();
				System.out.println("status value" + status);
				if (status == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					String data = null;
					try {

						InputStream in = entity.getContent();

						BufferedReader br = new BufferedReader(
								new InputStreamReader(in));
						StringBuffer sb = new StringBuffer("");
						String line = "";
						String NL = System.getProperty("line.separator");
						while ((line = br.readLine()) != null) {
							sb.append(line + NL);
						}
						in.close();

						data = sb.toString();
						// The body is stored on the activity rather than returned, because the
						// task's result type is Boolean.
						ContactActivity.this.data=data;
						System.out.println("data---" + data);
						return true;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			return false;
		}

		protected void onPostExecute(Boolean result) {
			// The dialog is closed first on both the failure path and the success path.
			dialog.cancel();
			if (result == false)
				Toast.makeText(ContactActivity.this.getApplicationContext(),
						"Unable to fetch data from server", Toast.LENGTH_LONG)
						.show();

			else {
				try {
					// The body must be an object whose data key holds an array. Each element needs
					// all seven string keys, plus a post array of objects that each have fleek_id,
					// media and type.
					JSONObject jsono = new JSONObject(data);
					JSONArray temp = (JSONArray) jsono.get("data");
					int dLength = temp.length();
					System.out.println("list  size" + dLength);
					on_fleek_frnd.setText(dLength+" Friends on On Fleek");
					for (int i = 0; i < dLength; i++) {
						System.out.println("enter");

						JSONObject temp2 = temp.getJSONObject(i);

						user_name.add(temp2.getString("user_name"));
	                    full_name.add(temp2.getString("full_name"));
	                    type.add(temp2.getString("type"));
	                    user_id.add(temp2.getString("user_id"));
	                    // post receives the post array as text, while the loop below unpacks the
	                    // same array into fleek_id, media and type1.
	                    post.add(temp2.getString("post"));
	                    profile_pic.add(temp2.getString("profile_pic"));
	                    following.add(temp2.getString("following"));

						JSONObject post = temp.getJSONObject(i);
						JSONArray temp1 = post.getJSONArray("post");
						// Every post of every friend is appended in order, e.g. friends with 2 and
						// 3 posts give 5 fleek_id entries.
						for (int j = 0; j < temp1.length(); j++) {
							JSONObject temp3 = temp1.getJSONObject(j);
			                fleek_id.add(temp3.getString("fleek_id"));
			                media.add(temp3.getString("media"));
			                type1.add(temp3.getString("type"));
			               
						}

					}

				} catch (JSONException e) {
				}
				// This line is reached even when parsing stopped early with a JSONException, so
				// the adapter receives whatever entries were added before that point.
				adapter = new custom_contact(ContactActivity.this, user_name, full_name, type, user_id, post, profile_pic, following, fleek_id, media, type1);
		        contact_list.setAdapter(adapter);

			}

		}
	}
}
