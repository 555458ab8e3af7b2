/*
 * Starts dataparse_contact with this screen as its listener. On completion it builds a
 * Notification adapter from that task's static username, user_id and post lists, with three empty
 * lists for the rest. An error shows a toast instead.
 */
package com.bravilio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

// find friends: dataparse_contact's friends, with follow / unfollow / profile
public class FacebookActivity extends Activity implements CompleteListener {
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list);
		Bravilio.actionBar(this, "Facebook Friends");
		Bravilio.bottomBar(this);
		list = (ListView) findViewById(R.id.user_list);
		new dataparse_contact(this).execute();
	}

	@Override
	public void onRemoteCallComplete(Object result) {
		// The lists are static on dataparse_contact, so they hold whatever that task last loaded.
		list.setAdapter(new Notification(this, dataparse_contact.username, dataparse_contact.user_id,
				dataparse_contact.post, new ArrayList<String>(), new ArrayList<String>(),
				new ArrayList<String>()));
	}

	@Override
	public void onRemoteErrorOccur(Object error) {
		Bravilio.showMessage(this, "Unable to fetch data from server");
	}
}
