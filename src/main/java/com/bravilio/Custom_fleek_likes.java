/*
 * Maps parallel like lists onto inflate_notification rows: full_name is the title, the user list
 * is the text, datetime is the time and profile_pic is the picture. The user list backs the
 * adapter and sets the row count, so the other lists must be at least that long.
 */
package com.bravilio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

// a row a like: who liked the fleek, and when
public class Custom_fleek_likes extends ArrayAdapter<String> {

	private final Fleek_likeActivity context;
	ArrayList<String> user, datetime, full_name, profile_pic, user_id;

	public Custom_fleek_likes(Fleek_likeActivity context, ArrayList<String> user,
			ArrayList<String> datetime, ArrayList<String> full_name, ArrayList<String> profile_pic,
			ArrayList<String> user_id) {
		super(context, R.layout.inflate_notification, user);
		this.context = context;
		this.user = user;
		this.datetime = datetime;
		this.full_name = full_name;
		this.profile_pic = profile_pic;
		this.user_id = user_id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The title comes from full_name, not from the backing list; the backing list's entry goes
		// in the text line.
		return Adapter_Notification.row(context, R.layout.inflate_notification, view,
				full_name.get(position), user.get(position), datetime.get(position),
				profile_pic.get(position));
	}
}
