/*
 * Shows one row per friend from parallel lists: full name, user name, picture, and a follow or
 * unfollow button chosen by that position's following entry. A tap flips the entry between "Y" and
 * "N" and swaps the buttons at once. It then sends set_follow.php or unfollow.php through
 * UploadData without reading the reply. Because the new state is kept in following, a row drawn
 * again later shows the flipped button.
 */
package com.bravilio;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

// a friend a row, with the follow state; follow and unfollow reach the server
public class custom_contact extends ArrayAdapter<String> {

	private final ContactActivity context;
	ArrayList<String> user_name, full_name, type, user_id, post, profile_pic, following, fleek_id,
			media, type1;

	public custom_contact(ContactActivity context, ArrayList<String> user_name,
			ArrayList<String> full_name, ArrayList<String> type, ArrayList<String> user_id,
			ArrayList<String> post, ArrayList<String> profile_pic, ArrayList<String> following,
			ArrayList<String> fleek_id, ArrayList<String> media, ArrayList<String> type1) {
		super(context, R.layout.custom_notification, user_name);
		this.context = context;
		this.user_name = user_name;
		this.full_name = full_name;
		this.type = type;
		this.user_id = user_id;
		this.post = post;
		this.profile_pic = profile_pic;
		this.following = following;
		this.fleek_id = fleek_id;
		this.media = media;
		this.type1 = type1;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// A row is inflated anew on every call, so the listener below captures only this row's own
		// buttons and position.
		View rowView = LayoutInflater.from(context).inflate(R.layout.custom_notification, null);
		((TextView) rowView.findViewById(R.id.commt_txt)).setText(full_name.get(position));
		((TextView) rowView.findViewById(R.id.comments)).setText(user_name.get(position));
		new ImageLoader(context).DisplayImage(profile_pic.get(position), R.drawable.loader,
				(ImageView) rowView.findViewById(R.id.img));
		final ImageView follow = (ImageView) rowView.findViewById(R.id.follow);
		final ImageView unfollow = (ImageView) rowView.findViewById(R.id.Unfollow);
		// TextUtils.equals accepts null, so a null entry counts as not followed; only exactly "Y"
		// counts as followed.
		boolean followed = TextUtils.equals(following.get(position), "Y");
		follow.setVisibility(followed ? View.INVISIBLE : View.VISIBLE);
		unfollow.setVisibility(followed ? View.VISIBLE : View.INVISIBLE);
		View.OnClickListener toggle = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both buttons, and the tapped view picks the direction:
				// tapping follow stores "Y", hides follow and shows unfollow.
				boolean follows = v == follow;
				following.set(position, follows ? "Y" : "N");
				follow.setVisibility(follows ? View.INVISIBLE : View.VISIBLE);
				unfollow.setVisibility(follows ? View.VISIBLE : View.INVISIBLE);
				// The row shows the new state whether or not the request succeeds, since the reply
				// is not read. set_follow.php gets the row's user as user_id and the signed-in
				// user as follower_id; unfollow.php gets the row's user as following_id.
				new UploadData(context).execute(follows
						? Bravilio.api + "set_follow.php?user_id=" + user_id.get(position)
								+ "&follower_id=" + Bravilio.user_id
						: Bravilio.api + "unfollow.php?following_id=" + user_id.get(position)
								+ "&user_id=" + Bravilio.user_id);
			}
		};
		follow.setOnClickListener(toggle);
		unfollow.setOnClickListener(toggle);
		return rowView;
	}
}
