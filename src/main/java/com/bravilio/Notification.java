/*
 * List adapter that builds one notification row per entry of the user list. Each row shows the
 * name, opens the sender's profile when the picture is tapped, and lets the viewer follow or
 * unfollow that sender. The parallel lists are kept in static fields, so every instance and every
 * row reads whichever lists the most recent constructor received. Follow and unfollow each start
 * an UploadData request against Bravilio.api with the row's user_id and the viewer's id. Unfollow
 * first asks for confirmation in an AlertDialog.
 */
package com.bravilio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Notification extends ArrayAdapter<String> implements
		OnClickListener {

	public static ArrayList<String> user = new ArrayList<String>();
	public static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> post = new ArrayList<String>();
	public static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> fleek_id = new ArrayList<String>();

	public static ArrayList<String> type = new ArrayList<String>();

	private final Activity context;
	String mediastr, mediastr1, mediastr2, mediastr3, mediastr4;
	ImageView profile_img;
	RelativeLayout customLay;
	LinearLayout progress_layout;
	/**
	 * Copied once when the adapter is created, so a later change to Bravilio.user_id does not
	 * reach an adapter that already exists.
	 */
	String userid = Bravilio.user_id;
	static Bitmap bm, bm1, bm2, bm3, bm4;

	public Notification(Activity context, ArrayList<String> user,
			ArrayList<String> user_id, ArrayList<String> post,
			ArrayList<String> media, ArrayList<String> type,
			ArrayList<String> fleek_id

	) {
		// The adapter's row count follows the size of user, and getView indexes user_id by the
		// same position, so user_id must be at least as long as user.
		super(context, R.layout.custom_notification, user);
		this.context = context;
		Notification.user = user;
		Notification.user_id = user_id;
		Notification.post = post;
		Notification.media = media;
		Notification.type = type;
		Notification.fleek_id = fleek_id;

		System.out.println("comment" + user);

	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.custom_notification, null,
				true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.commt_txt);
		TextView view1 = (TextView) rowView.findViewById(R.id.comments);

		final ImageView follow = (ImageView) rowView.findViewById(R.id.follow);
		final ImageView Unfollow = (ImageView) rowView
				.findViewById(R.id.Unfollow);

		profile_img = (ImageView) rowView.findViewById(R.id.img);

		progress_layout = (LinearLayout) rowView
				.findViewById(R.id.progress_layout);

		txtTitle.setText(user.get(position));

		profile_img.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(context,
						FleekUserProfileActivity.class);

				Bundle b = new Bundle();
				// The row's user id travels as the "fleekid_user" extra; the Bundle b is empty, so
				// putExtras adds nothing to it.
				i.putExtra("fleekid_user", user_id.get(position));

				i.putExtras(b);
				context.startActivity(i);
			}
		});

		follow.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The icons swap before the request is sent, so the row shows the followed state
				// whatever the server replies.
				follow.setVisibility(View.INVISIBLE);
				Unfollow.setVisibility(View.VISIBLE);

				UploadData upload = new UploadData(context);
				upload.execute(Bravilio.api + "set_follow.php?user_id="
						+ user_id.get(position) + "&follower_id=" + userid);
				upload.response = new UploadListener() {

					public void processFinish(String output) {

						Toast.makeText(context, "Request for follow...",
								Toast.LENGTH_LONG).show();

					}
				};

			}
		});

		Unfollow.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The icons flip back to the unfollowed look as soon as the dialog opens; Cancel
				// restores the followed look.
				follow.setVisibility(View.VISIBLE);
				Unfollow.setVisibility(View.INVISIBLE);

				AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
						context);

				TextView txt = new TextView(context);
				txt.setText("You Haven't Followed\n\n");
				txt.setTextColor(Color.BLACK);

				TextView txt1 = new TextView(context);
				txt1.setText("Your friends are sharing photos and videos on On Fleek. Follow them to see what they're sharing.");
				txt1.setTextColor(Color.BLACK);

				String st = txt.getText().toString();
				String st1 = txt1.getText().toString();
				System.out.println("syring value" + st + st1);
				// Only the first text becomes the dialog message; the second string is printed and
				// never shown.
				alertDialog2.setMessage(st);

				SpannableStringBuilder builder1 = new SpannableStringBuilder();

				String red = "Unfollow";
				SpannableString redSpannable = new SpannableString(red);
				// The span covers the whole label, turning the button caption red.
				redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0,
						red.length(), 0);
				builder1.append(redSpannable);

				SpannableStringBuilder builder11 = new SpannableStringBuilder();

				String red1 = "Cancel";
				SpannableString redSpannable1 = new SpannableString(red1);
				redSpannable1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						red1.length(), 0);
				builder11.append(redSpannable1);

				alertDialog2.setPositiveButton(builder1,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								Toast.makeText(context, "UnFollow Sucessfull...",
										Toast.LENGTH_SHORT).show();

								UploadData upload1 = new UploadData(context);
								// Unlike the follow request, the row's user is sent as
								// following_id and the viewer as user_id.
								upload1.execute(Bravilio.api + "unfollow.php?following_id="
										+ user_id.get(position)
										+ "&user_id="
										+ userid);
								upload1.response = new UploadListener() {

									public void processFinish(String output) {

										Toast.makeText(context, "Request for follow...",
												Toast.LENGTH_LONG).show();

									}
								};

							}
						});

				alertDialog2.setNegativeButton(builder11,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								// still followed
								follow.setVisibility(View.INVISIBLE);
								// Cancel puts back the followed state that opening the dialog had
								// cleared.
								Unfollow.setVisibility(View.VISIBLE);
								dialog.cancel();
							}
						});

				alertDialog2.show();
			}
		});

		return rowView;
	}

	public void onClick(View v) {
	}
}
