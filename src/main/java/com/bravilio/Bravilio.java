/*
 * Holds the app-wide state as static fields, plus the helpers every screen shares: the server base
 * url, a logging wrapper that starts a FetchData task, a long toast, and the wiring of the action
 * and bottom bars. The statics have no synchronisation and start as empty strings until some
 * screen sets them. The url builders elsewhere read user_id and api when they run.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Bravilio {

	// the signed-in user and the fleek being looked at
	public static String user_id = "";
	public static String user_name = "";
	public static String fleek_id = "";
	public static String Login_from = "";
	public static String fbprofile_pic = "";
	public static String first_name = "";
	public static boolean isCheck;

	// base of the server's flikr/api endpoints; the system property bravilio.api points it elsewhere
	public static String api = System.getProperty("bravilio.api",
			"http://203.0.113.10/~bravilio/flikr/api/");

	// logs the endpoint only: the query carries personal data
	public static void executeFetchUrl(FetchData fetchData, String url) {
		// For a url like api + "get_my_fleek.php?refresh=1&user_id=7" this prints only the part
		// before the '?'; a url with no '?' prints whole, and the task always gets the full url.
		System.out.println("fetch " + url.split("\\?")[0]);
		fetchData.execute(url);
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	// the shared action bar of the screens: its title, no forward, and back finishes the screen
	static void actionBar(final Activity activity, String title) {
		// getActionBar returns null when the activity's theme has no action bar, so every screen
		// calling this needs one.
		ActionBar actionbar = activity.getActionBar();
		actionbar.setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// The custom view must be in place before the lookups below, which find title_txt, forward
		// and back through the activity's window.
		actionbar.setCustomView(activity.getLayoutInflater().inflate(R.layout.main_actionbar, null));
		((TextView) activity.findViewById(R.id.title_txt)).setText(title);
		activity.findViewById(R.id.forward).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	// the bottom bar of the main screens: home, search, camera, fleektivity, profile
	static void bottomBar(final Activity activity) {
		// ids and screens pair up by index, so both arrays must keep the same order and length;
		// the message button opens FleektivityActivity.
		final int[] ids = { R.id.home, R.id.search, R.id.camera, R.id.message, R.id.profile };
		final Class<?>[] screens = { FleekFeedActivity.class, SearchFleekPost.class,
				CameraActivity_bravilio.class, FleektivityActivity.class, ProfileActivity.class };
		for (int i = 0; i < ids.length; i++) {
			// The anonymous listener needs a final value for each pass, and the loop counter i
			// cannot be captured.
			final Class<?> screen = screens[i];
			activity.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No intent flags are set, so each tap starts a new instance, even of the
					// screen already showing.
					activity.startActivity(new Intent(activity, screen));
				}
			});
		}
	}
}
