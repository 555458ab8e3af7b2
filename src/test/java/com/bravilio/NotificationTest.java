/*
 * Tests the notification screens: the fleektivity list and its link to finding fleekers, the plain
 * notification list, its empty and offline toasts, and that a follow makes a notification only
 * while the followed user's follow setting is on.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationTest extends AppCase {

	@Test
	public void fleektivityListsTheNotificationsAndFindsFleekers() throws Exception {
		FleektivityActivity fleektivity = open(FleektivityActivity.class);
		// Two clicks on the notification tab must leave the list shown.
		click(fleektivity, R.id.notification);
		click(fleektivity, R.id.notification);
		ListView list = (ListView) fleektivity.findViewById(R.id.fleek_list);
		assertEquals(View.VISIBLE, list.getVisibility());
		List<String> rows = rows(list);
		assertEquals(8, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("bob bob liked your fleek"));
		assertTrue(rows.get(7), rows.get(7).startsWith("bob bob started following you"));
		click(fleektivity, R.id.find_fleek);
		assertEquals("Follow_Fleekers_Activity", nextScreen(fleektivity));
	}

	@Test
	public void notificationsAreListedAndAFollowMakesOne() throws Exception {
		// carol follows dave on the server before the screen opens, so dave has exactly one
		// notification.
		ask("set_follow.php?user_id=4&follower_id=3");
		Bravilio.user_id = "4";
		Notification_list notifications = open(Notification_list.class);
		List<String> rows = rows((ListView) notifications.findViewById(R.id.listView1));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("carol carol started following you"));
	}

	@Test
	public void noNotificationsAreSaid() throws Exception {
		Bravilio.user_id = "4";
		open(Notification_list.class);
		assertEquals("No Notification", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnreachableServerIsSaid() throws Exception {
		unreachable();
		open(Notification_list.class);
		// This screen words the offline toast differently from the other screens.
		assertEquals("you are not connected to internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNotificationSettingTurnedOffMakesNone() throws Exception {
		// The setting goes first; the follow after it must then make no notification.
		ask("setting.php?user_id=4&follow_noti=N&like_noti=Y&comment_noti=Y");
		ask("set_follow.php?user_id=4&follower_id=3");
		Bravilio.user_id = "4";
		open(Notification_list.class);
		assertEquals("No Notification", ShadowToast.getTextOfLatestToast());
	}
}
