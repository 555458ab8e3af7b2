/*
 * Starts Dataparser with this screen as its listener. On completion it builds a Notification
 * adapter from Dataparser's static username, user_id and post lists plus three empty lists. An
 * error shows a toast instead.
 */
package com.bravilio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

// users to follow, from Dataparser, with follow / unfollow / profile
public class SuggestedActivity extends Activity implements CompleteListener {
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list);
		Bravilio.actionBar(this, "Suggested");
		Bravilio.bottomBar(this);
		list = (ListView) findViewById(R.id.user_list);
		new Dataparser(this).execute();
	}

	@Override
	public void onRemoteCallComplete(Object result) {
		list.setAdapter(new Notification(this, Dataparser.username, Dataparser.user_id, Dataparser.post,
				new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>()));
	}

	@Override
	public void onRemoteErrorOccur(Object error) {
		Bravilio.showMessage(this, "Unable to fetch data from server");
	}
}
