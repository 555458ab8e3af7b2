/*
 * Second signup screen: it collects a full name and phone number and combines them with the email,
 * user name and password passed in the starting Intent. It posts a registration request to
 * register.php through FetchData. On creation it also looks up a stored push registration ID and
 * starts a background registration when none is valid for the current app version; the ID is sent
 * as device_token. The reply arrives in fetchFinish, which on success stores the new user ID in
 * Bravilio's static fields and opens SignupNexttwoActivity, and otherwise shows the server's
 * message.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupNextActivity extends Activity implements OnClickListener, FetchListener {
	ImageView back, forward;
	EditText full_name_txt, mob_name_txt;
	String userid,email,username,userpassword;
	String userid1 = Bravilio.user_id;
	String selectedImagePath, fullname, mobile;
	/**
	 * Kept for the anonymous task, which needs this activity as a Context.
	 */
	final Context context = this;

	// registration gcm
	private static final String APP_VERSION = "appVersion";
	public static final String REG_ID = "regId";
	GoogleCloudMessaging gcm;
	String regId;
	String TAG = "GCM Tutorial::Activity";	
	String resultString = "Could not get response";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signupnext);
		// Custom Action bar
		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);
		
		userid = Bravilio.user_id;
		Uiview();
		// Runs before the extras are read and does not depend on them.
		regId=registerGCM();
		
		Bundle b = this.getIntent().getExtras();
		if(b != null){
		  email = b.getString("mail_id");
		  username = b.getString("user_name");
		  userpassword = b.getString("user_password");
		  System.out.println("bundle result-"+email+"\n"+username);
		}
		
	}

	private void Uiview() {
		back = (ImageView) findViewById(R.id.back);
		forward = (ImageView) findViewById(R.id.forward);
		full_name_txt = (EditText) findViewById(R.id.full_name_txt);
		mob_name_txt = (EditText) findViewById(R.id.mob_name_txt);
		back.setVisibility(View.INVISIBLE);
		forward.setOnClickListener(this);
		full_name_txt.setOnClickListener(this);
		mob_name_txt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the forward arrow sends a request; clicks on the two text fields reach this method
		// but match nothing.
		if (v == forward) {
			System.out.println("send click");
			try {
				
				// Each value is URL-encoded so spaces and symbols survive as query parameters, for
				// example a full name Ann Lee becomes Ann+Lee.
				fullname = URLEncoder.encode(full_name_txt.getText().toString(), "UTF-8");
				mobile = URLEncoder.encode(mob_name_txt.getText().toString(), "UTF-8");
				// String.valueOf turns an absent extra into the text null instead of throwing.
				String encodedEmail = URLEncoder.encode(String.valueOf(email), "UTF-8");
				String encodedUsername = URLEncoder.encode(String.valueOf(username), "UTF-8");
				String encodedPassword = URLEncoder.encode(String.valueOf(userpassword), "UTF-8");
				System.out.println("Create Else");
				FetchData fetchtask = new FetchData(this);
				// Makes this activity the listener that receives the reply.
				fetchtask.response = this;
				// regId is read at click time, so it holds the stored ID or, once the background
				// task has finished, the newly registered one; otherwise it is empty.
				String url = Bravilio.api+ "register.php?"
						+ "email=" + encodedEmail + "&user_name=" + encodedUsername
						+ "&full_name="
						+ fullname + "&phone=" + mobile
						+ "&device_type=A&device_token=" + regId;
				// the password goes in the posted body, out of the url
				fetchtask.execute(url, "password=" + encodedPassword);

				System.out.println("url print-" + Bravilio.api + "register.php");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same as the success path of fetchFinish, except it marks the login source as fb and also
	 * saves the profile picture and first name; replies other than success are ignored without a
	 * message.
	 */
	public void processFinish(String output) {
		try {
			JSONObject resultObject = new JSONObject(output);
			resultString = resultObject.getString("response");
			System.out.println("resultString" + output);
			if (TextUtils.equals(resultString, "success")) {
				Bravilio.Login_from = "fb";
				Bravilio.user_id = resultObject.getString("user_id");
				Bravilio.fbprofile_pic = resultObject.getString("profile_pic");
				Bravilio.first_name = resultObject.getString("first_name");
				userid1 = Bravilio.user_id;
				System.out.println("uuu" + userid);
				System.out.println("uuu---" + Bravilio.user_id);
				System.out.println("uuu---===" + resultObject.getString("user_id"));
				Intent myIntent = new Intent(this, SignupNexttwoActivity.class);
				myIntent.putExtra("userid", userid1);
				startActivity(myIntent);
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void fetchFinish(String output) {
		try {
			JSONObject resultObject = new JSONObject(output);
			resultString = resultObject.getString("response");
			System.out.println("resultString" + output);
				
				if (TextUtils.equals(resultString, "success")) {
					Bravilio.Login_from = "app";
					Bravilio.user_id = resultObject.getString("user_id");
					userid1 = Bravilio.user_id;
					Intent myIntent = new Intent(this, SignupNexttwoActivity.class);
					myIntent.putExtra("userid", userid1);
					startActivity(myIntent);				

					finish();
				} else {
					Bravilio.showMessage(this, resultObject.optString("message", resultString));
				}
			} catch (JSONException e) {
			e.printStackTrace();
			// If the reply is not JSON or lacks response, resultString keeps its last value,
			// initially Could not get response, and that is what the user sees.
			Bravilio.showMessage(this, resultString);
		}
	}


	/**
	 * Returns the stored ID at once. When none is valid it starts registerInBackground, which
	 * fills regId and the preferences later, so the value returned in that case is empty.
	 */
	public String registerGCM() {
		gcm = GoogleCloudMessaging.getInstance(this);
		regId = getRegistrationId(context);
		System.out.println("Inside");
		if (TextUtils.isEmpty(regId)) {
			registerInBackground();
			Log.d("RegisterActivity",
					"registerGCM - successfully registered with GCM server - regId: "
							+ regId);
		}
		return regId;
	}

	/**
	 * Returns the saved ID only if it was stored under the current versionCode; a missing or stale
	 * ID comes back as an empty string, which makes the caller register again.
	 */
	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getSharedPreferences(
				BraviLioActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if (registrationId.isEmpty()) {
			Log.i(TAG, "Registration not found.");
			return "";
		}
		// Defaulting to MIN_VALUE means a missing version never matches a real versionCode.
		int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);

		if (registeredVersion != currentVersion) {
			Log.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Reads this package's versionCode; a failed lookup of its own package is rethrown unchecked.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// should never happen
			Log.d("RegisterActivity",
					"I never expected this! Going down, going down!" + e);
			throw new RuntimeException(e);
		}
	}

	private void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... arg0) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(context);
					}
					System.out.println("InsideBackground");
					// Writes the shared regId field from the worker thread; the form reads it when
					// forward is pressed.
					regId = gcm.register("YOUR_GCM_SENDER_ID");
					Log.d("RegisterActivity", "registerInBackground - regId: "
							+ regId);
					msg = "Device registered, registration ID=" + regId;
					
					System.out.println("Regid" + regId);
					// Saving with the current version lets getRegistrationId reuse this ID until
					// the app is updated.
					storeRegistrationId(context, regId);

				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
					Log.d("RegisterActivity", "Error: " + msg);
				}
				Log.d("RegisterActivity", "AsyncTask completed: " + msg);
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				
			}
		}.execute(null, null, null);

	}

	/**
	 * commit writes synchronously, which blocks only the background task's thread that calls it.
	 */
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getSharedPreferences(BraviLioActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		
		Log.i(TAG, "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
		
	}

}
