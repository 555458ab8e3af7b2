/*
 * Takes fleek_id and an optional fleek_img from the intent, shows the picture at once if it is
 * given, and starts DataLikeParse. On completion it finds this fleek by id in the task's static
 * parallel lists and fills the poster, time, counts and both pictures from that index. Tapping the
 * like or comment count opens the matching list screen with the id. The id is also copied to the
 * shared Bravilio.fleek_id.
 */
package com.bravilio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// one fleek: its picture, who posted it, and its like and comment counts
public class Fleek_FeedActivity extends Activity implements CompleteListener, View.OnClickListener {
	ImageView feed_img, user_img;
	TextView user_txt, time_txt, like_txt, comment_txt;
	String fleek_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fleek_feed);
		Bravilio.actionBar(this, "Fleek");
		feed_img = (ImageView) findViewById(R.id.feed_img);
		user_img = (ImageView) findViewById(R.id.user_img);
		user_txt = (TextView) findViewById(R.id.user_txt);
		time_txt = (TextView) findViewById(R.id.time_txt);
		like_txt = (TextView) findViewById(R.id.like_txt);
		comment_txt = (TextView) findViewById(R.id.comment_txt);
		like_txt.setOnClickListener(this);
		comment_txt.setOnClickListener(this);

		fleek_id = getIntent().getStringExtra("fleek_id");
		// This is a shared static, so the next fleek screen opened overwrites it.
		Bravilio.fleek_id = fleek_id;
		String fleek_img = getIntent().getStringExtra("fleek_img");
		// The picture passed in shows while DataLikeParse runs, and the fetched media url replaces
		// it on completion.
		if (fleek_img != null) {
			new ImageLoader(this).DisplayImage(fleek_img, R.drawable.loader, feed_img);
		}
		new DataLikeParse(this).execute();
	}

	@Override
	public void onRemoteCallComplete(Object result) {
		// indexOf compares by equals and takes the first match; -1 means this fleek is not in the
		// loaded lists, which is treated like a failed fetch.
		int i = DataLikeParse.fleek_id.indexOf(fleek_id);
		if (i < 0) {
			Bravilio.showMessage(this, "Unable to fetch data from server");
			return;
		}
		user_txt.setText(DataLikeParse.user_name.get(i));
		time_txt.setText(DataLikeParse.time.get(i));
		// For example, likes "12" and counts "3" show "12 likes" and "3 comments".
		like_txt.setText(DataLikeParse.likes.get(i) + " likes");
		comment_txt.setText(DataLikeParse.counts.get(i) + " comments");
		new ImageLoader(this).DisplayImage(DataLikeParse.media.get(i), R.drawable.loader, feed_img);
		new ImageLoader(this).DisplayImage(DataLikeParse.profile_pic.get(i), R.drawable.loader, user_img);
	}

	@Override
	public void onRemoteErrorOccur(Object error) {
		Bravilio.showMessage(this, "Unable to fetch data from server");
	}

	@Override
	public void onClick(View v) {
		if (v == like_txt) {
			Intent i = new Intent(this, Fleek_likeActivity.class);
			// The extra keys, flek_id here and fleekid1 below, are how the opened screens find the
			// id; the reading side must use the same key.
			i.putExtra("flek_id", fleek_id);
			startActivity(i);
		}
		if (v == comment_txt) {
			Intent i = new Intent(this, Fleek_CommentsActivity.class);
			i.putExtra("fleekid1", fleek_id);
			startActivity(i);
		}
	}
}
