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

	ToggleButton toggle;
	ToggleButton toggle1, toggle2;
	ProgressDialog progressDialog;

	boolean value1, value2, value3;
	String tgl1, tgl2, tgl3;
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

		toggle = (ToggleButton) findViewById(R.id.toggle1);
		toggle1 = (ToggleButton) findViewById(R.id.toggle2);
		toggle2 = (ToggleButton) findViewById(R.id.toggle3);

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

				progressDialog = new ProgressDialog(
						OnclickPushNotifications.this);
				progressDialog.show();
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);

				UploadData up = new UploadData(OnclickPushNotifications.this);
				up.response = new UploadListener() {

					@Override
					public void processFinish(String output) {
						if (progressDialog.isShowing()) {

							progressDialog.dismiss();
						}
					}
				};

				up.execute(Bravilio.api + "setting.php?user_id="
						+ Bravilio.user_id
						+ "&follow_noti="
						+ tgl1
						+ "&like_noti=" + tgl2 + "&comment_noti=" + tgl3);

				System.out
						.println("urlsss http://203.0.113.10/~appuser/flikr/api/setting.php?user_id="
								+ Bravilio.user_id
								+ "&follow_noti="
								+ tgl1
								+ "&like_noti="
								+ tgl2 + "&comment_noti=" + tgl3);

			}
		});

		// toggle (toggle1 view) controls like notifications
		toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (((ToggleButton) v).isChecked()) {
					tgl2 = "Y";

				} else {

					tgl2 = "N";

				}
			}
		});

		// toggle1 (toggle2 view) controls comment notifications
		toggle1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (((ToggleButton) v).isChecked()) {
					tgl3 = "Y";

				} else {
					tgl3 = "N";
				}
			}
		});

		// toggle2 (toggle3 view) controls follow notifications
		toggle2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (((ToggleButton) v).isChecked()) {
					tgl1 = "Y";

				} else {

					tgl1 = "N";
				}
			}
		});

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
				if (progressDialog.isShowing()) {

					progressDialog.dismiss();
				}
				try {
					JSONObject obj = new JSONObject(output);

					obj.getString("response");
					System.out.println("");
					JSONObject universityObject = obj.getJSONObject("data");

					String follow_noty = universityObject
							.getString("follow_noti");
					if (TextUtils.equals(follow_noty, "Y")) {
						toggle2.setChecked(true);
					} else {
						toggle2.setChecked(false);
					}
					System.out.println("follow_noti" + follow_noty);

					String like_noty = universityObject.getString("like_noti");
					if (TextUtils.equals(like_noty, "Y")) {
						toggle.setChecked(true);
					} else {
						toggle.setChecked(false);
					}
					System.out.println("like_noti" + like_noty);

					String comment_noty = universityObject
							.getString("comment_noti");
					if (TextUtils.equals(comment_noty, "Y")) {
						toggle1.setChecked(true);
					} else {
						toggle1.setChecked(false);
					}
					System.out.println("comment_noti" + comment_noty);

					tgl1 = follow_noty;
					tgl2 = like_noty;
					tgl3 = comment_noty;

				} catch (JSONException e) {

					Toast.makeText(OnclickPushNotifications.this,
							"you are not connected to internet",
							Toast.LENGTH_LONG).show();
				}

			}
		};

	}

}
