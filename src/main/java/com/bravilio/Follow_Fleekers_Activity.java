/*
 * Presents the Follow Fleekers menu, whose three rows open FacebookActivity, ContactActivity and
 * SuggestedActivity, plus the shared bottom icons for the main screens. onCreate installs the
 * custom action bar, then Uiview binds the views and registers this activity as their click
 * handler. onClick maps each tapped view to the screen it opens.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Follow_Fleekers_Activity extends Activity implements
		OnClickListener {
	TextView title;
	ImageView back, add, forward, search, home, camera, profile, message;
	RelativeLayout facebook, contact, bravilio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_fleekers_activity);

		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);

		actionbar.setCustomView(cView);

		Uiview();

	}

	/**
	 * Must run after setContentView, because every lookup here reads the layout set there; an id
	 * missing from that layout would give null and fail at the first setVisibility or
	 * setOnClickListener call.
	 */
	private void Uiview() {
		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		forward = (ImageView) findViewById(R.id.forward);
		title = (TextView) findViewById(R.id.title_txt);
		facebook = (RelativeLayout) findViewById(R.id.facebook);
		contact = (RelativeLayout) findViewById(R.id.contact);
		bravilio = (RelativeLayout) findViewById(R.id.bravilio);
		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);

		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.VISIBLE);
		forward.setVisibility(View.INVISIBLE);

		title.setVisibility(View.VISIBLE);
		title.setText("Follow Fleekers");

		back.setOnClickListener(this);
		add.setOnClickListener(this);
		facebook.setOnClickListener(this);
		contact.setOnClickListener(this);
		bravilio.setOnClickListener(this);
		home.setOnClickListener(this);
		search.setOnClickListener(this);
		camera.setOnClickListener(this);
		message.setOnClickListener(this);
		profile.setOnClickListener(this);
	}

	/**
	 * Every branch tests identity against a field, so only views registered in Uiview can match.
	 * Back finishes this screen, the bravilio row opens SuggestedActivity, and every other match
	 * starts the named screen on top of this one.
	 */
	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}

		if (v == facebook) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					FacebookActivity.class);
			startActivity(i);
		}

		if (v == contact) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					ContactActivity.class);
			startActivity(i);
		}

		if (v == bravilio) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					SuggestedActivity.class);
			startActivity(i);
		}

		if (v == home) {

			Intent i = new Intent(Follow_Fleekers_Activity.this,
					FleekFeedActivity.class);
			startActivity(i);
		}

		if (v == search) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					SearchFleekPost.class);
			startActivity(i);
		}

		if (v == camera) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					CameraActivity_bravilio.class);
			startActivity(i);
		}

		if (v == message) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					FleektivityActivity.class);
			startActivity(i);
		}
		if (v == profile) {
			Intent i = new Intent(Follow_Fleekers_Activity.this,
					ProfileActivity.class);
			startActivity(i);
		}
	}

}
