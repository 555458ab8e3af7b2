/*
 * Tests the settings screen: its links, the stored save toggle, logging out from an app or a
 * Facebook login, the push toggles kept on the server, and the on/off button pairs of the sound
 * and preload screens.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import com.facebook.Session;

import org.json.JSONObject;
import org.junit.Test;

public class OptionTest extends AppCase {

	@Test
	public void settingsOpenTheirScreensAndTheSaveToggleIsStored() throws Exception {
		OptionActivity options = open(OptionActivity.class);
		click(options, R.id.push);
		assertEquals("OnclickPushNotifications", nextScreen(options));
		click(options, R.id.top5);
		assertEquals("SoundActivity", nextScreen(options));
		click(options, R.id.top6);
		assertEquals("Preloadvideo", nextScreen(options));
		// The toggle starts checked; one click unchecks it, and a newly opened screen shows it
		// unchecked too, so the state is stored, not just shown.
		click(options, R.id.save_toggle);
		assertFalse(((ToggleButton) options.findViewById(R.id.save_toggle)).isChecked());
		assertFalse(((ToggleButton) open(OptionActivity.class).findViewById(R.id.save_toggle)).isChecked());
		click(options, R.id.save_toggle);
		// A second click stores true under "on" in the PREFS_NAME preferences.
		assertTrue(options.getSharedPreferences(OptionActivity.PREFS_NAME, 0).getBoolean("on", false));
	}

	@Test
	public void logOutReturnsToSignUp() throws Exception {
		OptionActivity options = open(OptionActivity.class);
		click(options, R.id.top9);
		dialogButton("Log out");
		assertEquals("BraviLioActivity", nextScreen(options));
		assertTrue(options.isFinishing());
	}

	@Test
	public void logOutOfAFacebookLoginClosesTheSession() throws Exception {
		Bravilio.Login_from = "fb";
		OptionActivity options = open(OptionActivity.class);
		// A Facebook session made active here, which logging out must close.
		Session session = new Session(options);
		Session.setActiveSession(session);
		click(options, R.id.top9);
		dialogButton("Log out");
		assertTrue(session.isClosed());
		// Logging out clears user_id to the empty string.
		assertEquals("", Bravilio.user_id);
		assertEquals("BraviLioActivity", nextScreen(options));

		// signed in again while that session stays closed
		Bravilio.user_id = "1";
		// A second log out, with the session already closed, must still clear the user and return
		// to sign up.
		options = open(OptionActivity.class);
		click(options, R.id.top9);
		dialogButton("Log out");
		assertEquals("", Bravilio.user_id);
		assertEquals("BraviLioActivity", nextScreen(options));
	}

	@Test
	public void pushSettingsLoadFromTheServerAndDoneStoresThem() throws Exception {
		// Stores like_noti N and follow_noti Y first, so the toggles must show values loaded from
		// the server.
		ask("setting.php?user_id=1&follow_noti=Y&like_noti=N&comment_noti=Y");
		OnclickPushNotifications push = open(OnclickPushNotifications.class);
		ToggleButton likes = (ToggleButton) push.findViewById(R.id.toggle1);
		ToggleButton follows = (ToggleButton) push.findViewById(R.id.toggle3);
		assertFalse(likes.isChecked());
		assertTrue(follows.isChecked());
		// Both toggles flipped; comment_noti is left alone and must stay Y after Done.
		click(likes);
		click(follows);
		click(push, R.id.btnDone);
		JSONObject settings = ask("get_setting.php?user_id=1").getJSONObject("data");
		assertEquals("Y", settings.getString("like_noti"));
		assertEquals("N", settings.getString("follow_noti"));
		assertEquals("Y", settings.getString("comment_noti"));
	}

	@Test
	public void soundAndPreloadPairsSwitch() throws Exception {
		// Both screens are opened before the loop and share the button ids.
		for (Activity screen : new Activity[] { open(SoundActivity.class), open(Preloadvideo.class) }) {
			// on_btn shows the on_btn1 and off_btn1 pair and hides itself; off_btn1 brings on_btn
			// back and hides itself.
			click(screen, R.id.on_btn);
			assertEquals(View.VISIBLE, screen.findViewById(R.id.on_btn1).getVisibility());
			assertEquals(View.VISIBLE, screen.findViewById(R.id.off_btn1).getVisibility());
			assertEquals(View.INVISIBLE, screen.findViewById(R.id.on_btn).getVisibility());
			click(screen, R.id.off_btn1);
			assertEquals(View.VISIBLE, screen.findViewById(R.id.on_btn).getVisibility());
			assertEquals(View.INVISIBLE, screen.findViewById(R.id.off_btn1).getVisibility());
		}
	}
}
