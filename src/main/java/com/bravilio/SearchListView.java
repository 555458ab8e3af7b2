/*
 * Runs a live user search: every change to the text box sends search_user.php a request with the
 * current text through FetchData. Each reply rebuilds three static parallel lists and a new
 * adapter for the result list. The cancel label finishes the activity.
 */
package com.bravilio;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListView extends Activity implements OnClickListener {
	/**
	 * Parallel lists shared through static access; entry i in each describes the same user, and
	 * each reply refills them.
	 */
	public static ArrayList<String> search_profile_pic = new ArrayList<String>();
	public static ArrayList<String> search_user_id = new ArrayList<String>();
	public static ArrayList<String> search_fullname = new ArrayList<String>();
	EditText search_tx;
	ListView seach_list;
	Custom_Adapter_Get_All_User adapter1;
	TextView cancel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_search_list);

		search_tx = (EditText) findViewById(R.id.search_tx);
		cancel = (TextView) findViewById(R.id.cancel);
		seach_list = (ListView) findViewById(R.id.seach_list);
		// onTextChanged fires on every edit, including deletions, so one request is sent per
		// change.
		search_tx.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				System.out.println("NameInside");

				FetchData fetchData;
				fetchData = new FetchData(SearchListView.this);
				fetchData.response = new FetchListener() {
					@Override
					public void fetchFinish(String output) {
						JSONArray res;
						JSONObject object;

						// Show only the results of this search
						search_user_id.clear();
						search_fullname.clear();
						search_profile_pic.clear();

						try {
							object = new JSONObject(output);
							res = object.getJSONArray("data");
							for (int i = 0; i < res.length(); i++) {

								JSONObject json_obj = res.getJSONObject(i);
								search_user_id.add(json_obj
										.getString("user_id"));
								search_fullname.add(json_obj
										.getString("full_name"));
								search_profile_pic.add(json_obj
										.getString("profile_pic"));
								System.out.println("list" + search_user_id
										+ "\n" + search_fullname + "\n"
										+ search_profile_pic);

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Runs even after a JSON error, so the list then shows the entries parsed
						// before the failure, or none.
						seach_list.setVisibility(View.VISIBLE);
						adapter1 = new Custom_Adapter_Get_All_User(SearchListView.this,
								search_user_id, search_fullname,
								search_profile_pic);
						seach_list.setAdapter(adapter1);
					}
				};
				// Reads the box's current text rather than s; Uri.encode keeps spaces or '&' from
				// splitting the query.
				fetchData.execute(Bravilio.api
						+ "search_user.php?text="
						+ Uri.encode(search_tx.getText().toString()) + "&user_id=" + Bravilio.user_id
						);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SearchListView.this.finish();

			}
		});

	}

	/**
	 * Required by OnClickListener but empty; in the code shown, no view registers this activity as
	 * its listener.
	 */
	@Override
	public void onClick(View v) {

	}
}
