/*
 * Settings screen: it sets up the shared custom action bar with only the back icon and a
 * "Settings" title, restores an on/off switch from the "Option" preferences, and routes each row
 * and bottom-bar icon to another activity. Logout asks for confirmation and then acts on
 * Bravilio.Login_from, either closing the Facebook session and clearing the user id, or simply
 * returning to BraviLioActivity. onToggleClicked keeps the switch and its stored preference in
 * step.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.Session;

public class OptionActivity extends Activity implements View.OnClickListener {

	ImageView add, setting, forward, cross, back, refress, menu_img,
			camera_img, video_img, micro_img, camera_img1, video_img1,
			micro_img1, camera_img2, home, search, camera, message, profile;
	TextView press, timer_txt, title;
	/**
	 * Mirrors save_toggle and the "on" preference; it is read in onCreate and rewritten in
	 * onToggleClicked.
	 */
	boolean toggle = false;
	public SharedPreferences SP;
	TextView push;
	/**
	 * A separate preferences file from the "settings" name used by OnclickPushNotifications.
	 */
	public static String PREFS_NAME = "Option";
	SharedPreferences.Editor editit;
	RelativeLayout share_lay, push_lay, sound_lay, preload_lay, clear_search,
			log_out;
	ToggleButton save_toggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.option_activity);

		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);

		actionbar.setDisplayShowCustomEnabled(true);
		// setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so only
		// the inflated main_actionbar view is drawn.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		push = (TextView) findViewById(R.id.push);

		push.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OptionActivity.this,
						OnclickPushNotifications.class);
				startActivity(intent);

			}
		});

		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		cross = (ImageView) findViewById(R.id.cross);
		title = (TextView) findViewById(R.id.title_txt);
		refress = (ImageView) findViewById(R.id.refress);

		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);

		share_lay = (RelativeLayout) findViewById(R.id.top1);
		push_lay = (RelativeLayout) findViewById(R.id.top2);
		sound_lay = (RelativeLayout) findViewById(R.id.top5);
		preload_lay = (RelativeLayout) findViewById(R.id.top6);
		clear_search = (RelativeLayout) findViewById(R.id.top8);
		log_out = (RelativeLayout) findViewById(R.id.top9);

		save_toggle = (ToggleButton) findViewById(R.id.save_toggle);

		// main_actionbar is shared with other screens, so each screen hides the icons it does not
		// use and sets its own title.
		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("Settings");
		cross.setVisibility(View.INVISIBLE);
		setting.setVisibility(View.INVISIBLE);
		refress.setVisibility(View.INVISIBLE);

		SP = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// The default of true means that with no stored "on" key, the switch starts checked.
		toggle = SP.getBoolean("on", true);
		save_toggle.setChecked(toggle);

		share_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		push_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Sound and preload rows open their own activities, and this screen stays beneath them.
		sound_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(OptionActivity.this, SoundActivity.class);
				startActivity(i);
			}
		});

		preload_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(OptionActivity.this, Preloadvideo.class);
				startActivity(i);
			}
		});

		clear_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
						OptionActivity.this);

				// The TextView only supplies the message string; the dialog receives plain text,
				// so the black color set on it does not carry over.
				TextView txt = new TextView(OptionActivity.this);
				txt.setText("                  Are you sure ?");
				txt.setTextColor(Color.BLACK);
				String st = txt.getText().toString();

				System.out.println("syring value" + st);

				alertDialog2.setMessage(st);
				SpannableStringBuilder builder1 = new SpannableStringBuilder();

				String red = "Yes, I'm sure";
				SpannableString redSpannable = new SpannableString(red);
				// The red span covers the whole label, from 0 to its length, and the
				// SpannableStringBuilder is passed to the dialog as the button label.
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

							}
						});

				alertDialog2.setNegativeButton(builder11,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// cancel closes the dialog without any other effect.
								dialog.cancel();
							}
						});

				alertDialog2.show();
			}
		});

		log_out.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The logout confirmation is built the same way as the clear-search dialog, with a
				// red "Log out" positive button.
				AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
						OptionActivity.this);

				TextView txt = new TextView(OptionActivity.this);
				txt.setText("                  Are you sure ?");
				txt.setTextColor(Color.BLACK);
				String st = txt.getText().toString();

				System.out.println("syring value" + st);

				alertDialog2.setMessage(st);
				SpannableStringBuilder builder1 = new SpannableStringBuilder();

				String red = "Log out";
				SpannableString redSpannable = new SpannableString(red);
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

								System.out.println("log in from"
										+ Bravilio.Login_from);
								// Only "fb" and "app" are handled; any other Login_from value
								// closes the dialog and leaves the user on this screen.
								if (TextUtils.equals(Bravilio.Login_from, "fb")) {

									Session session = Session
											.getActiveSession();
									// An open active session is closed and its token cleared; when
									// there is no active session, a new one is created, made
									// active and cleared so that any stored token is removed.
									if (session != null) {
										if (!session.isClosed()) {
											session.closeAndClearTokenInformation();
										}
									} else {
										session = new Session(
												OptionActivity.this);
										Session.setActiveSession(session);
										session.closeAndClearTokenInformation();
									}
									// signed out whatever state the session was in
									Bravilio.user_id = "";
									// finish only marks this activity to close, so startActivity
									// afterwards still launches the login screen from a valid
									// context.
									finish();
									Intent intent = new Intent(
											OptionActivity.this,
											BraviLioActivity.class);
									startActivity(intent);
								}

								else if (TextUtils.equals(Bravilio.Login_from,
										"app")) {
									Intent i = new Intent(OptionActivity.this,
											BraviLioActivity.class);
									startActivity(i);
									finish();
								}

							}
						});

				alertDialog2.setNegativeButton(builder11,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				alertDialog2.show();

			}
		});

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each bottom-bar icon starts its target activity without finishing this one.
				Intent i = new Intent(OptionActivity.this, FleekFeedActivity.class);
				startActivity(i);

			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(OptionActivity.this,SearchFleekPost.class);
				startActivity(i);
			}
		});

		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(OptionActivity.this, CameraActivity_bravilio.class);
				startActivity(i);
			}
		});

		message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(OptionActivity.this,FleektivityActivity.class);
				startActivity(i);
			}
		});

		profile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The profile icon starts OptionActivity itself.
				Intent i = new Intent(OptionActivity.this,OptionActivity.class);
				startActivity(i);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Since onBackPressed does nothing, this icon is the screen's way out through
				// finish.
				finish();

			}
		});

	}

	/**
	 * Receives the clicked view and casts it to ToggleButton, so it must only be attached to a
	 * ToggleButton; the new checked state is saved under "on".
	 */
	public void onToggleClicked(View view) {

		toggle = ((ToggleButton) view).isChecked();

		// Only switching on shows a toast; switching off is saved silently.
		if (toggle) {
			Toast.makeText(this, "On : Notification will be Enabled",
					Toast.LENGTH_SHORT).show();

		}
		SharedPreferences.Editor editor = SP.edit();
		editor.putBoolean("on", toggle);
		// commit writes synchronously, so the value is on disk before the method returns.
		editor.commit();
	}

	@Override
	public void onClick(View v) {

	}

	// back navigation is disabled on this screen
	@Override
	public void onBackPressed() {
	}

}
