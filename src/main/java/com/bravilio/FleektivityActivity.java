/*
 * Shows a two-tab screen: a follow tab with a button that opens the find-fleekers screen, and a
 * notification tab that lists the user's notifications from the server. onCreate sets up the
 * action bar and binds every view in Uiview. Tapping the notification tab switches the visible
 * panels and calls fetchNotifications, which passes a URL to Bravilio.executeFetchUrl with this
 * activity set as the FetchListener. fetchFinish then parses the reply into four parallel lists
 * and sets a new Adapter_Notification on fleek_list. The bottom icons open the other main screens.
 */
package com.bravilio;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FleektivityActivity extends Activity implements OnClickListener,
		FetchListener {

	ImageView back, search, home, camera, profile, message, inbox;
	TextView title;
	ListView fleek_list;
	LinearLayout follow, notification;
	Adapter_Notification adapter;
	ImageView home1, search1, message1, profile1, find_fleekers_btn;
	ImageView color, color1, color2, color3, color4, forward, im1, im2, im3,
			im4;
	RelativeLayout mid, mid1;
	String name_user;
	/**
	 * Four parallel lists with one entry per notification in reply order; index i of each list
	 * belongs to the same notification, so they are always cleared and filled together.
	 */
	ArrayList<String> NotificationList = new ArrayList<String>();
	ArrayList<String> usernamelist = new ArrayList<String>();
	ArrayList<String> imageList = new ArrayList<String>();
	ArrayList<String> datetimeList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fleektivity_activity);

		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);

		actionbar.setCustomView(cView);

		Uiview();

		// Both views are bound in Uiview, so this must come after that call.
		message1.setVisibility(View.VISIBLE);
		color3.setVisibility(View.VISIBLE);

	}

	private void Uiview() {
		inbox = (ImageView) findViewById(R.id.inbox);
		title = (TextView) findViewById(R.id.title_txt);
		back = (ImageView) findViewById(R.id.back);
		forward = (ImageView) findViewById(R.id.forward);
		find_fleekers_btn = (ImageView) findViewById(R.id.find_fleek);
		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);
		home1 = (ImageView) findViewById(R.id.home1);
		search1 = (ImageView) findViewById(R.id.search1);
		message1 = (ImageView) findViewById(R.id.message1);
		profile1 = (ImageView) findViewById(R.id.profile1);
		color = (ImageView) findViewById(R.id.color);
		color1 = (ImageView) findViewById(R.id.color1);
		color2 = (ImageView) findViewById(R.id.color2);
		color3 = (ImageView) findViewById(R.id.color3);
		color4 = (ImageView) findViewById(R.id.color4);
		follow = (LinearLayout) findViewById(R.id.follow);
		notification = (LinearLayout) findViewById(R.id.notification);
		fleek_list = (ListView) findViewById(R.id.fleek_list);
		im1 = (ImageView) findViewById(R.id.im1);
		im2 = (ImageView) findViewById(R.id.im2);
		im3 = (ImageView) findViewById(R.id.im3);
		im4 = (ImageView) findViewById(R.id.im4);
		mid = (RelativeLayout) findViewById(R.id.mid);
		mid1 = (RelativeLayout) findViewById(R.id.mid1);

		inbox.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("Fleektivity");
		// Back and forward are hidden here, while the inbox view is hidden too, so the shared
		// action-bar layout shows only the title on this screen.
		back.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		home.setOnClickListener(this);
		search.setOnClickListener(this);
		camera.setOnClickListener(this);
		message.setOnClickListener(this);
		profile.setOnClickListener(this);
		follow.setOnClickListener(this);
		notification.setOnClickListener(this);
		find_fleekers_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == find_fleekers_btn) {

			Intent i = new Intent(FleektivityActivity.this,
					Follow_Fleekers_Activity.class);
			startActivity(i);

		}
		if (v == home) {
			Intent i = new Intent(FleektivityActivity.this,
					FleekFeedActivity.class);
			startActivity(i);
		}
		if (v == search) {
			Intent i = new Intent(FleektivityActivity.this,
					SearchFleekPost.class);
			startActivity(i);
		}
		if (v == camera) {
			Intent i = new Intent(FleektivityActivity.this,
					CameraActivity_bravilio.class);
			startActivity(i);
		}

		if (v == profile) {
			Intent i = new Intent(FleektivityActivity.this,
					ProfileActivity.class);
			startActivity(i);
		}

		// The two tabs swap the paired indicator views: follow shows im1 and im3 with the mid
		// panel and hides the list, while notification shows im2 and im4 with the list and hides
		// mid.
		if (v == follow) {
			im1.setVisibility(View.VISIBLE);
			im2.setVisibility(View.INVISIBLE);
			im3.setVisibility(View.VISIBLE);
			im4.setVisibility(View.INVISIBLE);

			mid.setVisibility(View.VISIBLE);
			mid1.setVisibility(View.INVISIBLE);
			fleek_list.setVisibility(View.INVISIBLE);
		}
		if (v == notification) {
			im1.setVisibility(View.INVISIBLE);
			im2.setVisibility(View.VISIBLE);
			im3.setVisibility(View.INVISIBLE);
			im4.setVisibility(View.VISIBLE);
			mid.setVisibility(View.INVISIBLE);
			fleek_list.setVisibility(View.VISIBLE);

			// Each tap on the notification tab fetches again, so the list reflects the server's
			// reply at that moment.
			fetchNotifications();
		}

	}

	/**
	 * response is set before executeFetchUrl is called, so the callback is in place before the
	 * request starts.
	 */
	private void fetchNotifications() {

		FetchData fetchData = new FetchData(FleektivityActivity.this);
		fetchData.response = this;

		// The only query parameter is user_id, read from Bravilio.user_id.
		String url = Bravilio.api + "get_notification.php?"
				+ "user_id=" + Bravilio.user_id;
		System.out.println("Params link" + url);

		Bravilio.executeFetchUrl(fetchData, url);
	}

	/**
	 * Receives the raw reply text. Any value other than "success" in the response field shows a
	 * toast, and text that is not valid JSON or lacks an expected key lands in the catch and shows
	 * a server-error message.
	 */
	@Override
	public void fetchFinish(String output) {

		try {
			JSONObject json = new JSONObject(output);
			if (json.getString("response").equals("success")) {
				JSONArray data = json.getJSONArray("data");
				System.out.println("Result1" + data);
				System.out.println("Random" + data);

				// Clearing first stops repeat taps from stacking rows: two fetches of three
				// notifications each leave three rows, not six.
				for (ArrayList<String> list : Arrays.asList(datetimeList, NotificationList, usernamelist, imageList)) list.clear();
				// Extract data from json and store it into the lists
				for (int i = 0; i < data.length(); i++) {
					JSONObject c = data.getJSONObject(i);

					String notification = c.getString("notification");
					System.out.println("LLL" + notification);
					String user_name = c.getString("user_name");

					String imageurl = c.getString("profile_pic");
					String datetime = c.getString("sent_on");

					datetimeList.add(datetime);

					NotificationList.add(notification);
					System.out.println("BBB" + NotificationList);

					usernamelist.add(user_name);
					imageList.add(imageurl);

				}
				System.out.println("ImageList" + imageList);

				// A new adapter is built each time over the same list objects, so the list shows
				// exactly the rows just parsed.
				adapter = new Adapter_Notification(FleektivityActivity.this,
						R.layout.inflate_notification, usernamelist, imageList,
						NotificationList, datetimeList);
				fleek_list.setAdapter(adapter);

			} else {
				Toast.makeText(FleektivityActivity.this,
						"there is no notification", Toast.LENGTH_LONG).show();

			}

		} catch (JSONException e) {
			System.out.println("execption" + e);
			Bravilio.showMessage(FleektivityActivity.this, "Unable to fetch data from server");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
