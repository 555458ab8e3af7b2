/*
 * Shows a paged feed of fleek posts fetched as JSON from the server, with a text box that filters
 * the rows already loaded. onCreate sets up the action bar and views, empties the shared static
 * lists and starts a GetDataTask for page 1. Each pull-up on the list calls getNextPage, which
 * starts another GetDataTask for the next page. GetDataTask downloads the body off the main
 * thread, then onPostExecute appends each post's fields to the eight parallel static lists and
 * rebuilds the Custom_fleeking adapter over them. The lists must stay the same length, because row
 * i of the feed is read from index i of every one.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FleekingActivity extends Activity implements OnClickListener {
	TextView title;
	ImageView back, add, forward, search, home, camera, profile, message,
			inbox_img;
	RelativeLayout fleeking_layout, search_lay;
	private PullToRefreshListView fleek_list;
	ArrayList<String> username;
	ImageView search_logo;
	EditText fleek_serach;
	/**
	 * Number of the last page requested; starts at 1 for the first load and is raised before each
	 * next-page request.
	 */
	int page = 1;

	Custom_fleeking adapter;
	/**
	 * Parallel per-post lists with one entry per post in arrival order; being static, they are
	 * shared by every instance of this class, so onCreate replaces them before the first load.
	 */
	public static ArrayList<String> fleekid = new ArrayList<String>();
	public static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> type = new ArrayList<String>();
	public static ArrayList<String> user_name = new ArrayList<String>();
	public static ArrayList<String> datetime = new ArrayList<String>();
	public static ArrayList<String> full_name = new ArrayList<String>();
	public static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> profile_pic = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle  savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fleeking_activity);

		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);

		actionbar.setCustomView(cView);

		// Uiview must run before anything touches fleek_list, since that field is assigned only
		// there.
		Uiview();

		// Fresh lists here mean a new screen starts empty instead of showing posts appended by an
		// earlier instance.
		fleekid = new ArrayList<String>();
		media = new ArrayList<String>();
		type = new ArrayList<String>();
		user_name = new ArrayList<String>();
		datetime = new ArrayList<String>();
		full_name = new ArrayList<String>();
		user_id = new ArrayList<String>();
		profile_pic = new ArrayList<String>();

		GetDataTask getDataTask = new GetDataTask();
		getDataTask.execute(Bravilio.api + "get_fleek.php?refresh=1&page="
				+ page);
		// Only the pull-up gesture is enabled, so a refresh always loads the next page rather than
		// reloading the first.
		fleek_list.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		fleek_list.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getNextPage();

			}
		});

	}

	private void Uiview() {
		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		forward = (ImageView) findViewById(R.id.forward);
		title = (TextView) findViewById(R.id.title_txt);
		search_lay = (RelativeLayout) findViewById(R.id.search_lay);
		fleek_list = (PullToRefreshListView) findViewById(R.id.fleek_listfleek_list);

		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);
		inbox_img = (ImageView) findViewById(R.id.inbox_img);
		fleeking_layout = (RelativeLayout) findViewById(R.id.fleeking_layout);
		fleek_serach = (EditText) findViewById(R.id.fleek_serach);
		search_logo = (ImageView) findViewById(R.id.search_logo);

		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.VISIBLE);
		forward.setVisibility(View.INVISIBLE);

		title.setVisibility(View.VISIBLE);
		title.setText("Fleeking");
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		home.setOnClickListener(this);
		search.setOnClickListener(this);
		camera.setOnClickListener(this);
		message.setOnClickListener(this);
		profile.setOnClickListener(this);
		inbox_img.setOnClickListener(this);
		fleeking_layout.setOnClickListener(this);
	}

	/**
	 * Each branch compares the tapped view by identity; back closes this screen, and the others
	 * open the matching screen on top of this one.
	 */
	@Override
	public void onClick(View v) {

		if (v == back) {
			finish();

		}
		if (v == add) {
			Intent i = new Intent(FleekingActivity.this, ShareActivity.class);
			startActivity(i);
		}
		if (v == home) {
			Intent i = new Intent(FleekingActivity.this, FleekFeedActivity.class);
			startActivity(i);
		}
		if (v == search) {
			Intent i = new Intent(FleekingActivity.this, SearchFleekPost.class);
			startActivity(i);
		}
		if (v == camera) {
			Intent i = new Intent(FleekingActivity.this,
					CameraActivity_bravilio.class);
			startActivity(i);
		}
		if (v == message) {
			Intent i = new Intent(FleekingActivity.this,
					FleektivityActivity.class);
			startActivity(i);
		}
		if (v == profile) {
			Intent i = new Intent(FleekingActivity.this, ProfileActivity.class);
			startActivity(i);
		}
	}

	/**
	 * Pre-increment puts the new page number in the URL: after the first load page is 1, so the
	 * first pull asks for page 2 and leaves page at 2.
	 */
	private void getNextPage() {
		GetDataTask getnext = new GetDataTask();
		getnext.
		execute(Bravilio.api + "get_fleek.php?refresh=1&page="
				+ ++page);

	}

	/**
	 * Runs one GET for the URL passed to execute and keeps the raw body in data, so that
	 * onPostExecute can parse it on the main thread; the Boolean result says whether a body was
	 * read.
	 */
	private class GetDataTask extends AsyncTask<String, Void, Boolean> {
		private String data;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(FleekingActivity.this);
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			// Only a 200 reply returns true; any other status, or an IOException while connecting
			// or reading, falls through to false and leaves data unset.
			try {

				HttpGet httpget = new HttpGet(urls[0]);
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(httpget);

				int status = response.getStatusLine().getStatusCode();

				System.out.println("status value" + status);
				// Checking response
				if (status == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream in = entity.getContent();
					BufferedReader br = new BufferedReader(
							new InputStreamReader(in));
					StringBuffer sb = new StringBuffer("");
					String line = "";
					// Each line is joined back with the platform separator, so the text handed to
					// the JSON parser keeps the body's line breaks.
					String NL = System.getProperty("line.separator");
					while ((line = br.readLine()) != null) {
						sb.append(line + NL);
					}
					in.close();
					data = sb.toString();
					System.out.println("data---" + data);
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;

		}

		@Override
		protected void onPostExecute(Boolean result) {

			dialog.cancel();

			if (result == false) {
				Toast.makeText(getApplicationContext(),
						"Unable to fetch data from server", Toast.LENGTH_LONG)
						.show();
				// the page that failed is asked for again on the next pull
				if (fleek_list.isRefreshing()) {
					fleek_list.onRefreshComplete();
					page--;
				}
			} else {

				JSONObject json;
				JSONArray temp;

				// A JSONException, such as a missing "post" array or a post without one of the
				// eight keys, ends the loop with nothing shown to the user; posts added before it
				// stay in the lists, and the adapter is still rebuilt below.
				try {
					json = new JSONObject(data);
					temp = (JSONArray) json.get("post");

					int dLength = temp.length();

					// The empty-state layout appears only when the reply has no posts and nothing
					// was loaded before; an empty later page keeps the existing list on screen.
					if (dLength == 0 && fleekid.isEmpty()) {

						fleeking_layout.setVisibility(View.VISIBLE);
						fleek_list.setVisibility(View.INVISIBLE);
						search_lay.setVisibility(View.INVISIBLE);
					} else {
						fleeking_layout.setVisibility(View.INVISIBLE);
						fleek_list.setVisibility(View.VISIBLE);
						search_lay.setVisibility(View.VISIBLE);
					}

					// Every post appends one value to each of the eight lists in the same step,
					// which keeps them aligned by index.
					for (int i = 0; i < dLength; i++) {
						System.out.println("enter");
						JSONObject temp1 = temp.getJSONObject(i);

						fleekid.add(temp1.getString("fleek_id"));
						media.add(temp1.getString("media"));
						type.add(temp1.getString("type"));
						user_name.add(temp1.getString("user"));
						datetime.add(temp1.getString("datetime"));
						full_name.add(temp1.getString("full_name"));
						user_id.add(temp1.getString("user_id"));
						profile_pic.add(temp1.getString("profile_pic"));

					}
				} catch (JSONException e) {

				}

				// Ends the pull-to-refresh spinner after a next-page load; the first load from
				// onCreate is not a refresh, so this step is skipped then.
				if (fleek_list.isRefreshing()) {
					fleek_list.onRefreshComplete();
				}
				System.out.println("adpter=" + adapter);
				adapter = new Custom_fleeking(FleekingActivity.this, fleekid,
						media, type, user_name, datetime, full_name, user_id,
						profile_pic);
				// the new adapter keeps the list where it was
				int first = fleek_list.getRefreshableView().getFirstVisiblePosition();
				// Example: with the first page loaded and row 15 first on screen, page 2 appends
				// rows to the same lists, and setSelection(first) brings the view back to row 15
				// after the adapter is replaced.
				fleek_list.setAdapter(adapter);
				fleek_list.getRefreshableView().setSelection(first);
				adapter.notifyDataSetChanged();
				System.out.println("adpter after =" + adapter);
				fleek_list.setEnabled(true);
				fleek_serach.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Each keystroke sends the whole box text, lowercased with the device
						// locale, to the adapter held in the field at that moment, so filtering
						// works on the latest adapter.
						String text = fleek_serach.getText().toString()
								.toLowerCase(Locale.getDefault());
						adapter.getFilter().filter(text);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

			}
		}
	}
}
