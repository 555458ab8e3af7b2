/*
 * Shows three notification switches (likes, comments, follows), loads their current values from
 * the server when the screen opens, and sends the chosen values back when Done is tapped. onCreate
 * wires every listener first, then shows a blocking progress dialog and runs FetchData against
 * get_setting.php. Its callback checks each toggle from a "Y"/"N" string and copies those strings
 * into the three fields. Toggle clicks overwrite the same fields, and the Done handler builds the
 * setting.php query from them, so these fields are the state shared by loading, editing and
 * saving.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import org.json.JSONException;
import org.json.JSONObject;

public class OnclickPushNotifications extends Activity {

	ToggleButton like_toggle;
	ToggleButton comment_toggle, follow_toggle;
	ProgressDialog progressDialog;

	boolean value1, value2, value3;
	/**
	 * Each holds "Y" or "N" once set, and stays null until the fetch callback or a click on its
	 * toggle assigns it.
	 */
	String follow_noti, like_noti, comment_noti;
	SharedPreferences SP;
	public static String PREFS_NAME = "settings";
	SharedPreferences.Editor editit;

	ImageView back1;
	RelativeLayout btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onclick_push_notifications);

		ActionBar actionbar = getActionBar();

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(
				R.layout.actionbar_pushnotificationclick, null);
		actionbar.setCustomView(cView);

		back1 = (ImageView) findViewById(R.id.back1);
		btn = (RelativeLayout) findViewById(R.id.btnDone);

		like_toggle = (ToggleButton) findViewById(R.id.toggle1);
		comment_toggle = (ToggleButton) findViewById(R.id.toggle2);
		follow_toggle = (ToggleButton) findViewById(R.id.toggle3);

		// Opens OptionActivity with a new intent and does not finish this activity.
		back1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(OnclickPushNotifications.this,
						OptionActivity.class);
				startActivity(intent);

			}
		});

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new dialog is built on every tap, and because it cannot be cancelled it blocks
				// the screen until processFinish dismisses it.
				progressDialog = new ProgressDialog(
						OnclickPushNotifications.this);
				progressDialog.show();
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);

				UploadData up = new UploadData(OnclickPushNotifications.this);
				// The server reply is not inspected; the callback only closes the dialog.
				up.response = new UploadListener() {

					@Override
					public void processFinish(String output) {
						if (progressDialog.isShowing()) {

							progressDialog.dismiss();
						}
					}
				};

				// Values are concatenated unencoded, so follow "Y", like "N", comment "Y" produce
				// "...&follow_noti=Y&like_noti=N&comment_noti=Y".
				up.execute(Bravilio.api + "setting.php?user_id="
						+ Bravilio.user_id
						+ "&follow_noti="
						+ follow_noti
						+ "&like_noti=" + like_noti + "&comment_noti=" + comment_noti);

				System.out
						.println("urlsss http://203.0.113.10/~appuser/flikr/api/setting.php?user_id="
								+ Bravilio.user_id
								+ "&follow_noti="
								+ follow_noti
								+ "&like_noti="
								+ like_noti + "&comment_noti=" + comment_noti);

			}
		});

		// like_toggle (toggle1 view) controls like notifications
		like_toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The click has already flipped the state, so isChecked gives the new value.
				if (((ToggleButton) v).isChecked()) {
					like_noti = "Y";

				} else {

					like_noti = "N";

				}
			}
		});

		// comment_toggle (toggle2 view) controls comment notifications
		comment_toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (((ToggleButton) v).isChecked()) {
					comment_noti = "Y";

				} else {
					comment_noti = "N";
				}
			}
		});

		// follow_toggle (toggle3 view) controls follow notifications
		follow_toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (((ToggleButton) v).isChecked()) {
					follow_noti = "Y";

				} else {

					follow_noti = "N";
				}
			}
		});

		// The load runs last in onCreate, after every listener is attached, and the non-cancelable
		// dialog keeps the user from editing until fetchFinish runs.
		progressDialog = new ProgressDialog(OnclickPushNotifications.this);
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

		FetchData fetchData = new FetchData(OnclickPushNotifications.this);
		fetchData
				.execute(Bravilio.api + "get_setting.php?user_id="
						+ Bravilio.user_id);
		fetchData.response = new FetchListener() {

			@Override
			public void fetchFinish(String output) {
				// The dialog is dismissed before parsing so it closes even when the JSON is bad.
				if (progressDialog.isShowing()) {

					progressDialog.dismiss();
				}
				try {
					JSONObject obj = new JSONObject(output);

					// The value is discarded, but getString throws JSONException when "response"
					// is missing, which sends control to the toast.
					obj.getString("response");
					System.out.println("");
					JSONObject settingObject = obj.getJSONObject("data");

					String follow_noty = settingObject
							.getString("follow_noti");
					// Only an exact "Y" checks the toggle; "N", "y", an empty string or any other
					// value unchecks it.
					if (TextUtils.equals(follow_noty, "Y")) {
						follow_toggle.setChecked(true);
					} else {
						follow_toggle.setChecked(false);
					}
					System.out.println("follow_noti" + follow_noty);

					String like_noty = settingObject.getString("like_noti");
					if (TextUtils.equals(like_noty, "Y")) {
						like_toggle.setChecked(true);
					} else {
						like_toggle.setChecked(false);
					}
					System.out.println("like_noti" + like_noty);

					String comment_noty = settingObject
							.getString("comment_noti");
					if (TextUtils.equals(comment_noty, "Y")) {
						comment_toggle.setChecked(true);
					} else {
						comment_toggle.setChecked(false);
					}
					System.out.println("comment_noti" + comment_noty);

					// setChecked does not invoke the OnClickListeners, so the fetched strings are
					// copied here; otherwise untouched toggles would send null on Done.
					follow_noti = follow_noty;
					like_noti = like_noty;
					comment_noti = comment_noty;

				} catch (JSONException e) {

					// Any JSON failure, whether from a non-JSON body or a missing key, shows this
					// message, and toggles already set before the failure keep their new state.
					Toast.makeText(OnclickPushNotifications.this,
							"you are not connected to internet",
							Toast.LENGTH_LONG).show();
				}

			}
		};

	}

}
