/*
 * Shows the signed-in user's name from Bravilio.user_name, links to settings and to profile
 * editing, and fills a grid from get_my_fleek.php. The grid adapter is made over the empty thumb
 * list first. fetchFinish appends each post's media to thumb and its fleek_id to fleek_id, then
 * notifies the adapter. A tapped cell's position then finds its fleek in fleek_id.
 */
package com.bravilio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// the signed-in user's own profile: their fleeks in a grid
public class ProfileActivity extends Activity implements FetchListener {
	ArrayList<String> thumb = new ArrayList<String>();
	ArrayList<String> fleek_id = new ArrayList<String>();
	profileGridAdapter adapter;
	GridView grid_lay;
	TextView pro_name_txt, post_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_activity);
		Bravilio.actionBar(this, "Profile");
		Bravilio.bottomBar(this);

		View setting = findViewById(R.id.setting);
		setting.setVisibility(View.VISIBLE);
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProfileActivity.this, OptionActivity.class));
			}
		});
		findViewById(R.id.edit_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProfileActivity.this, EditprofileActivity.class));
			}
		});
		pro_name_txt = (TextView) findViewById(R.id.pro_name_txt);
		post_no = (TextView) findViewById(R.id.post_no);
		pro_name_txt.setText(Bravilio.user_name);

		grid_lay = (GridView) findViewById(R.id.grid_lay);
		// The adapter is set before the fetch, so the grid exists, empty, while the request runs.
		adapter = new profileGridAdapter(this, thumb);
		grid_lay.setAdapter(adapter);
		grid_lay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i = new Intent(ProfileActivity.this, Fleek_FeedActivity.class);
				// position indexes fleek_id, which stays aligned with thumb because both are
				// filled in the same loop.
				i.putExtra("fleek_id", fleek_id.get(position));
				startActivity(i);
			}
		});

		FetchData fetchData = new FetchData(this);
		fetchData.response = this;
		// Only page 1 is requested; post_no shows the server's total_post, which need not equal
		// the number of cells loaded.
		Bravilio.executeFetchUrl(fetchData, Bravilio.api + "get_my_fleek.php?refresh=1&page=1&user_id="
				+ Bravilio.user_id);
	}

	@Override
	public void fetchFinish(String output) {
		try {
			JSONObject result = new JSONObject(output);
			// new JSONObject throws on the empty string that FetchData returns after a failure,
			// and getJSONArray throws when post is missing; both end in the catch.
			JSONArray post = result.getJSONArray("post");
			for (int i = 0; i < post.length(); i++) {
				// Each post's media and fleek_id go in at the same index of their lists.
				thumb.add(post.getJSONObject(i).getString("media"));
				fleek_id.add(post.getJSONObject(i).getString("fleek_id"));
			}
			// For example, total_post "14" shows "14 posts".
			post_no.setText(result.getString("total_post") + " posts");
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// Any parse failure, whether from the network or from the data's shape, shows this
			// same message.
			Bravilio.showMessage(this, "you are not connected to internet");
		}
	}
}
