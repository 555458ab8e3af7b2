/*
 * Base for the app's screen tests: before each test it starts a FlikrServer on the seed data and
 * points the app's static fields at it, signed in as alice, and stops it after. Helpers open
 * screens, click, type and read views, calling Start.settle after each action so asserts come
 * after that. Others read which screen the app started next, the rows of a list, a dialog button,
 * and the server's own answers and request log, so a test checks both what is shown and what was
 * stored.
 */
package com.bravilio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import flikr.FlikrServer;
import flikr.Start;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each test: the server replacement with the seed data, signed in as alice (user 1). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

	/** Users: 1 alice, 2 bob, 3 carol, 4 dave. Fleeks 1-12; bob and carol follow alice, alice follows bob. */
	protected FlikrServer server;

	@Before
	public void startServer() throws Exception {
		server = new FlikrServer(0, "src/test/resources/seed/seed.json");
		// The app reads its base URL, user and login source from these statics, so each test sets
		// them fresh and tests that change them need no undo.
		Bravilio.api = server.api();
		Bravilio.user_id = "1";
		Bravilio.user_name = "alice";
		Bravilio.Login_from = "app";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Points the app at port 1 on this host; tests use it to make every server call fail.
	 */
	protected static void unreachable() {
		Bravilio.api = "http://127.0.0.1:1/flikr/api/";
	}

	/**
	 * A new lock that no one else holds, so the screen opens without waiting.
	 */
	protected static <T extends Activity> T open(Class<T> screen, String... extras) throws Exception {
		return open(new Object(), screen, extras);
	}

	/** Opens screen while holding lock; with the server's, it answers after layout, as over a network. */
	protected static <T extends Activity> T open(Object lock, Class<T> screen, String... extras) throws Exception {
		// Extras come as name, value pairs: open(X, "fleek_id", "3") puts fleek_id=3; an odd count
		// runs past the array.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		T activity;
		synchronized (lock) {
			// setup() runs create, start and resume and makes the screen visible, all before
			// settle.
			activity = Robolectric.buildActivity(screen, intent).setup().get();
		}
		Start.settle();
		return activity;
	}

	protected static void click(Activity activity, int id) throws Exception {
		click(activity.findViewById(id));
	}

	protected static void click(View view) throws Exception {
		view.performClick();
		Start.settle();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen the activity opened last (and that intent), or null. */
	protected static Intent next(Activity activity) {
		// Robolectric removes the intent it returns, so a second call gives the screen started
		// after it, or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static String nextScreen(Activity activity) {
		Intent intent = next(activity);
		// The short class name of a screen in the app's package starts with a dot:
		// ".ShareActivity" gives "ShareActivity".
		return intent == null ? null : intent.getComponent().getShortClassName().substring(1);
	}

	/** Clicks the button of the dialog on screen that reads label. */
	protected static void dialogButton(String label) throws Exception {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			if (label.equals(String.valueOf(dialog.getButton(which).getText()))) {
				click(dialog.getButton(which));
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	/** The texts of each row of a list, joined by spaces. */
	protected static List<String> rows(AdapterView<?> list) {
		List<String> rows = new ArrayList<String>();
		Adapter adapter = list.getAdapter();
		// A list with no adapter gives an empty list; each row is built afresh, with no view to
		// reuse.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add(texts(adapter.getView(i, null, list)).trim());
		}
		return rows;
	}

	protected static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String texts(View view) {
		// Depth first, a TextView's text plus a space, then each child's; buttons are TextViews
		// too, so a row holding "alice" and "Great blue" gives "alice Great blue ", which rows
		// trims.
		String all = view instanceof TextView ? ((TextView) view).getText() + " " : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all += texts(((ViewGroup) view).getChildAt(i));
		}
		return all;
	}

	/** What the server answers now, read as the app reads it. */
	protected JSONObject ask(String call) throws Exception {
		InputStream in = new URL(server.api() + call).openStream();
		// The \A delimiter makes next() return the whole answer as one token; the call bypasses
		// the app.
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	protected boolean requested(String call) {
		// Copies the log before walking it, so requests logged meanwhile can't disturb the loop;
		// the match is by prefix.
		for (String request : new ArrayList<String>(server.requests)) {
			if (request.startsWith(call)) {
				return true;
			}
		}
		return false;
	}
}
