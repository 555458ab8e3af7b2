/*
 * Backs the adapter with copies of the user names and, in getView, finds the shown item by
 * reference in items. The index found there is used on all the parallel lists. Each row shows
 * full_name, user_name, datetime and the picture at media.
 */
package com.bravilio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

// a row a fleek, filtered by the user names that FleekingActivity's search box is given
public class Custom_fleeking extends ArrayAdapter<String> {

	private final FleekingActivity context;
	ArrayList<String> fleekid, media, type, user_name, datetime, full_name, user_id, profile_pic;
	// one item a fleek: a copy of its user name, so that a filtered row still finds its fleek
	private final ArrayList<String> items = new ArrayList<String>();

	public Custom_fleeking(FleekingActivity context, ArrayList<String> fleekid,
			ArrayList<String> media, ArrayList<String> type, ArrayList<String> user_name,
			ArrayList<String> datetime, ArrayList<String> full_name, ArrayList<String> user_id,
			ArrayList<String> profile_pic) {
		// No list goes to super, so the adapter holds only the items added below; filtering
		// changes those, never the parallel lists.
		super(context, R.layout.inflate_notification);
		this.context = context;
		this.fleekid = fleekid;
		this.media = media;
		this.type = type;
		this.user_name = user_name;
		this.datetime = datetime;
		this.full_name = full_name;
		this.user_id = user_id;
		this.profile_pic = profile_pic;
		for (String name : user_name) {
			// new String gives every entry its own identity, so two fleeks by the same user name
			// stay apart in the reference search in getView.
			items.add(new String(name));
		}
		addAll(items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		String item = getItem(position);
		int i = 0;
		// This compares references, not text. With names [ann, bob, ann] and only the second ann
		// left after filtering, getItem(0) is that copy and the loop stops at i = 2, not 0.
		while (items.get(i) != item) {
			i++;
		}
		return Adapter_Notification.row(context, R.layout.inflate_notification, view,
				full_name.get(i), user_name.get(i), datetime.get(i), media.get(i));
	}
}
