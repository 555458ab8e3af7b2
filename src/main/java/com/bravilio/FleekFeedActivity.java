/*
 * Starts Datagetonfleek with this screen as its listener. Once it completes, this screen builds a
 * Custom_follower adapter from the task's static fleekid and user_name lists; an error shows a
 * toast instead.
 */
package com.bravilio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

// home: the fleeks that Datagetonfleek loads, through Custom_follower
public class FleekFeedActivity extends Activity implements CompleteListener {
	ListView list;
	Custom_follower adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list);
		Bravilio.actionBar(this, "On Fleek");
		Bravilio.bottomBar(this);
		list = (ListView) findViewById(R.id.user_list);
		new Datagetonfleek(this).execute();
	}

	@Override
	public void onRemoteCallComplete(Object result) {
		// A new adapter is made on each completion, so a repeated call replaces the rows instead
		// of appending to them.
		adapter = new Custom_follower(this, R.layout.custom_follower_adpter, Datagetonfleek.fleekid,
				Datagetonfleek.user_name);
		list.setAdapter(adapter);
	}

	@Override
	public void onRemoteErrorOccur(Object error) {
		Bravilio.showMessage(this, "Unable to fetch data from server");
	}
}
