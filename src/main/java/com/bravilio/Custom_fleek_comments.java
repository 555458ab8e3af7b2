/*
 * Maps parallel comment lists onto inflate_notification rows through Adapter_Notification.row. The
 * user name is the title, the comment is the text, created_on is the time and profile_pic is the
 * picture. username backs the adapter, so every other list must hold at least as many entries.
 */
package com.bravilio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

// a row a comment: who wrote what, and when
public class Custom_fleek_comments extends ArrayAdapter<String> {

	private final Fleek_CommentsActivity context;
	ArrayList<String> username, user_id, comment, created_on, profile_pic;

	public Custom_fleek_comments(Fleek_CommentsActivity context, ArrayList<String> username,
			ArrayList<String> user_id, ArrayList<String> comment, ArrayList<String> created_on,
			ArrayList<String> profile_pic) {
		super(context, R.layout.inflate_notification, username);
		this.context = context;
		this.username = username;
		this.user_id = user_id;
		this.comment = comment;
		this.created_on = created_on;
		this.profile_pic = profile_pic;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// One index goes into every list, so the lists must stay aligned by position.
		return Adapter_Notification.row(context, R.layout.inflate_notification, view,
				username.get(position), comment.get(position), created_on.get(position),
				profile_pic.get(position));
	}
}
