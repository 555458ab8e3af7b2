/*
 * Tests the paged fleek list: page one on open, more pages by a pull up at the list's end, a retry
 * after a failed load, the search filter, the empty state and the offline toast. Pulls are
 * synthetic touch events sent to the view that wraps the list.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import flikr.FlikrServer;
import flikr.Start;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FleekingTest extends AppCase {

	static ListView list(FleekingActivity fleeking) {
		// The ListView is the first child of the view with id fleek_listfleek_list, which is where
		// pulls are sent.
		return (ListView) ((ViewGroup) fleeking.findViewById(R.id.fleek_listfleek_list)).getChildAt(0);
	}

	/**
	 * A 200 pixel drag upward, from y 250 to y 50, as one gesture of down, move and up sharing one
	 * down time.
	 */
	static void pullUp(View view) throws Exception {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 250, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 50, 0));
		Start.settle();
	}

	@Test
	public void listsPageOneAddsPageTwoOnAPullUpAndTheSearchBoxNarrowsIt() throws Exception {
		FleekingActivity fleeking = open(FleekingActivity.class);
		ListView list = list(fleeking);
		assertEquals(10, list.getCount());
		assertTrue(rows(list).get(0).startsWith("Carol Cole carol"));
		assertEquals(View.INVISIBLE, fleeking.findViewById(R.id.fleeking_layout).getVisibility());

		// Shows the last of the ten rows and lets layout run first;
		// aPullUpBeforeTheEndDoesNotLoadMore shows a pull away from the end loads nothing.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		pullUp(fleeking.findViewById(R.id.fleek_listfleek_list));
		list = list(fleeking);
		// The seed has twelve fleeks, so page two adds two.
		assertEquals(12, list.getCount());
		assertTrue(requested("get_fleek?refresh=1&page=2"));
		assertTrue(list.getFirstVisiblePosition() > 0);
		list.setSelection(11);
		shadowOf(Looper.getMainLooper()).idle();
		pullUp(fleeking.findViewById(R.id.fleek_listfleek_list));
		// Page three is asked for and finds nothing more; the list stays shown rather than turning
		// into the empty state.
		assertTrue(requested("get_fleek?refresh=1&page=3"));
		assertEquals(View.VISIBLE, fleeking.findViewById(R.id.fleek_listfleek_list).getVisibility());
		list = list(fleeking);

		type(fleeking, R.id.fleek_serach, "bob");
		// The filtered rows can arrive later, so the loop sleeps and drains the main looper up to
		// 100 times, about two seconds, until bob's four rows show.
		for (int i = 0; i < 100 && list.getCount() != 4; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(4, list.getCount());
		assertTrue(rows(list).get(0).startsWith("Bob Baker bob"));

		click(fleeking, R.id.add);
		assertEquals("ShareActivity", nextScreen(fleeking));
	}

	@Test
	public void aPullUpThatFailsIsTriedAgainOnTheNext() throws Exception {
		FleekingActivity fleeking = open(FleekingActivity.class);
		list(fleeking).setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		// Only this pull fails; the api is put back so the next pull gets page two.
		unreachable();
		pullUp(fleeking.findViewById(R.id.fleek_listfleek_list));
		assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
		Bravilio.api = server.api();
		pullUp(fleeking.findViewById(R.id.fleek_listfleek_list));
		assertEquals(12, list(fleeking).getCount());
	}

	@Test
	public void aPullUpBeforeTheEndDoesNotLoadMore() throws Exception {
		FleekingActivity fleeking = open(FleekingActivity.class);
		pullUp(fleeking.findViewById(R.id.fleek_listfleek_list));
		assertEquals(10, list(fleeking).getCount());
	}

	@Test
	public void noFleeksShowTheEmptyState() throws Exception {
		// Replaces the server with one built without a seed file; the old one is stopped here and
		// the new one by stopServer.
		server.stop();
		server = new FlikrServer(0, null);
		Bravilio.api = server.api();
		FleekingActivity fleeking = open(FleekingActivity.class);
		assertEquals(View.VISIBLE, fleeking.findViewById(R.id.fleeking_layout).getVisibility());
		assertEquals(View.INVISIBLE, fleeking.findViewById(R.id.fleek_listfleek_list).getVisibility());
	}

	@Test
	public void anUnreachableServerIsSaid() throws Exception {
		unreachable();
		open(FleekingActivity.class);
		assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
	}
}
