/*
 * Tests the ways to find people: the follow-fleekers menu and bottom bar, matching phone contacts
 * with app users and following them all, the phone contact list fed by a local contacts provider,
 * and the suggested and Facebook lists with follow and unfollow. Outcomes are checked on the
 * server through ask and following.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FriendsTest extends AppCase {

	@Test
	public void followFleekersOpensEachWayToFindPeopleAndTheBottomBar() throws Exception {
		Follow_Fleekers_Activity follow = open(Follow_Fleekers_Activity.class);
		// ids and screens are parallel; nextScreen takes each started intent, so every click is
		// checked alone.
		int[] ids = { R.id.facebook, R.id.contact, R.id.bravilio, R.id.home, R.id.search, R.id.camera, R.id.message,
				R.id.profile };
		String[] screens = { "FacebookActivity", "ContactActivity", "SuggestedActivity", "FleekFeedActivity",
				"SearchFleekPost", "CameraActivity_bravilio", "FleektivityActivity", "ProfileActivity" };
		for (int i = 0; i < ids.length; i++) {
			click(follow, ids[i]);
			assertEquals(screens[i], nextScreen(follow));
		}
	}

	@Test
	public void contactsListTheFriendsOnTheAppAndFollowAllFollowsThem() throws Exception {
		// dave follows no one in the seed, so following all three matches gives a following_count
		// of 3.
		Bravilio.user_id = "4";
		ContactActivity contacts = open(ContactActivity.class);
		click(contacts, R.id.allow_txt);
		assertEquals("3 Friends on On Fleek", text(contacts, R.id.on_fleek_frnd));
		assertEquals(Arrays.asList("Alice Archer alice", "Bob Baker bob", "Carol Cole carol"),
				rows((ListView) contacts.findViewById(R.id.contact_list)));
		click(contacts, R.id.follow_img);
		assertEquals("3", ask("get_my_fleek.php?user_id=4").getString("following_count"));
	}

	@Test
	public void contactsSayWhenTheServerIsUnreachable() throws Exception {
		unreachable();
		ContactActivity contacts = open(ContactActivity.class);
		click(contacts, R.id.allow_txt);
		assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
	}

	/** The phone's contacts, as the device's contacts provider answers them. */
	public static class Phonebook extends ContentProvider {
		/**
		 * Several numbers per contact in an order unlike the expected pick: Ann has home then
		 * mobile, Ben work then home, Cy only work.
		 */
		static final Object[][] PHONES = { // contact, name, type, number
				{ 1L, "Ann", Phone.TYPE_HOME, "111" }, { 1L, "Ann", Phone.TYPE_MOBILE, "222" },
				{ 2L, "Ben", Phone.TYPE_WORK, "333" }, { 2L, "Ben", Phone.TYPE_HOME, "444" },
				{ 3L, "Cy", Phone.TYPE_WORK, "555" } };
		/**
		 * Every cursor handed out, so the test can check the app closed them all.
		 */
		static final List<Cursor> ANSWERED = new ArrayList<Cursor>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// A query on the contacts list gets ids 1 to 3; any other uri is taken as a data query
			// for one contact.
			if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
				MatrixCursor contacts = new MatrixCursor(new String[] { "_id" });
				for (long id = 1; id <= 3; id++) {
					contacts.addRow(new Object[] { id });
				}
				ANSWERED.add(contacts);
				return contacts;
			}
			MatrixCursor data = new MatrixCursor(new String[] { ContactsContract.Data.CONTACT_ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, Phone.TYPE, Phone.NUMBER });
			for (Object[] phone : PHONES) {
				// Only a selection of exactly the form contact_id=N matches; any other form gets
				// an empty cursor.
				if (selection.equals(ContactsContract.Data.CONTACT_ID + "=" + phone[0])) {
					data.addRow(new Object[] { phone[0], phone[1], Phone.CONTENT_ITEM_TYPE, phone[2], phone[3] });
				}
			}
			ANSWERED.add(data);
			return data;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void phoneContactsShowTheMobileElseHomeElseWorkNumber() throws Exception {
		// Registered under the contacts authority so the app's ContactsContract queries reach
		// Phonebook.
		Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
		ContactList list = open(ContactList.class);
		ListView contacts = (ListView) list.findViewById(R.id.contact_list);
		assertEquals(Arrays.asList("Ann 222", "Ben 444", "Cy 555"), rows(contacts));
		// One contacts query plus one data query for each of the three contacts.
		assertEquals(4, Phonebook.ANSWERED.size());
		for (Cursor answered : Phonebook.ANSWERED) {
			assertTrue(answered.isClosed());
		}
		// Position 1 is Ben; the toast text is checked as the app writes it.
		contacts.performItemClick(row(contacts, 1), 1, 1);
		assertEquals("Deatls Ben 444", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void suggestedUsersAreListedAndCanBeFollowedOrOpened() throws Exception {
		SuggestedActivity suggested = open(SuggestedActivity.class);
		ListView list = (ListView) suggested.findViewById(R.id.user_list);
		// alice already follows bob, so only carol and dave are suggested.
		assertEquals(Arrays.asList("carol", "dave"), rows(list));
		// Each row is built again with row, so it shows the adapter's data as it is at that
		// moment.
		click(row(list, 0).findViewById(R.id.follow));
		assertEquals("Y", following("carol"));
		click(row(list, 0).findViewById(R.id.Unfollow));
		// Unfollow asks first, and only the dialog's Unfollow button sends it.
		dialogButton("Unfollow");
		assertEquals("N", following("carol"));
		click(row(list, 1).findViewById(R.id.img));
		assertEquals("4", next(suggested).getStringExtra("fleekid_user"));
	}

	@Test
	public void facebookFriendsAreListedAndCanBeFollowed() throws Exception {
		// Opened twice: the second load must replace the following list rather than add to it,
		// leaving one entry per friend.
		open(FacebookActivity.class);
		FacebookActivity facebook = open(FacebookActivity.class);
		assertEquals(Arrays.asList("Y", "N", "N"), dataparse_contact.following);
		ListView list = (ListView) facebook.findViewById(R.id.user_list);
		assertEquals(Arrays.asList("bob", "carol", "dave"), rows(list));
		click(row(list, 2).findViewById(R.id.follow));
		assertEquals("Y", following("dave"));
	}

	/** Whether alice follows that user, as the server says. */
	String following(String name) throws Exception {
		// Returns the following flag of the first entry with that user name, or null if the name
		// is absent.
		JSONArray friends = ask("get_friend_fleek.php?my_id=1").getJSONArray("data");
		for (int i = 0; i < friends.length(); i++) {
			if (friends.getJSONObject(i).getString("user_name").equals(name)) {
				return friends.getJSONObject(i).getString("following");
			}
		}
		return null;
	}
}
