/*
 * Exercises the explore screen, SearchFleekPost, and the user search screen, SearchListView,
 * against FlikrServer data: the grid of fleeks, its post tab, the people tab with follow and
 * unfollow, tag search and user search. Most tests use the server AppCase holds and read its state
 * back with ask() to check what a click changed. One test switches Bravilio.api to a fresh
 * one-fleek server made by oneFleek().
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import flikr.FlikrServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class SearchTest extends AppCase {

	@Test
	public void exploreGridShowsTheMostLikedFleeksAndOpensThem() throws Exception {
		SearchFleekPost explore = open(server, SearchFleekPost.class);
		GridView grid = (GridView) explore.findViewById(R.id.grid_lay);
		// The count depends on the data the shared server holds; changing that data changes this
		// number.
		assertEquals(12, grid.getAdapter().getCount());
		assertTrue(grid.getChildCount() > 0);
		ProfileTest.clickItem(grid, 0);
		// The first grid item must open fleek 3, so the grid's order is checked and not only its
		// size.
		assertEquals("3", next(explore).getStringExtra("fleek_id"));
	}

	/** A server whose one fleek is bob's, for alice. */
	static FlikrServer oneFleek() throws Exception {
		// The file sits under target/, and the server reads picture paths relative to the seed
		// file, hence the ../src/test/resources prefix.
		File seed = new File("target/one-fleek.json");
		Files.write(seed.toPath(), ("{\"users\":[{\"user_name\":\"alice\"},{\"user_name\":\"bob\"}],"
				+ "\"fleeks\":[{\"user\":\"bob\",\"media\":\"../src/test/resources/seed/red.png\"}]}").getBytes());
		// Port 0 lets the system pick a free port, so this server can run beside the shared one;
		// api() reports the port actually used.
		return new FlikrServer(0, seed.getPath());
	}

	@Test
	public void thePostTabShowsTheGridAnewAndOpensItsOwnFleeks() throws Exception {
		SearchFleekPost explore = open(SearchFleekPost.class);
		FlikrServer other = oneFleek();
		// Switching after the screen opened means only the later requests, those of the tab
		// clicks, reach the one-fleek server.
		Bravilio.api = other.api();
		click(explore, R.id.fleek_post);
		ProfileTest.clickItem((GridView) explore.findViewById(R.id.grid_lay), 0);
		// In the one-fleek data bob's fleek is number 1, since seeded fleeks are numbered from 1.
		assertEquals("1", next(explore).getStringExtra("fleek_id"));

		click(explore, R.id.fleek_list);
		View bob = row((ListView) explore.findViewById(R.id.contact_list), 0);
		click(bob.findViewById(R.id.lay2));
		// bob has one post only, so his second picture slot (lay2) holds nothing and a click on it
		// must start no screen.
		assertNull(next(explore));
		other.stop();
	}

	@Test
	public void peopleTabListsPeopleWithTheirPostsToFollowAndOpen() throws Exception {
		SearchFleekPost explore = open(SearchFleekPost.class);
		// the rows' pictures load only once both rows are made, as over a slow network
		CountDownLatch slow = new CountDownLatch(1);
		explore.findViewById(R.id.fleek_list).performClick();
		// This task holds the serial executor, so any AsyncTask run on it afterwards waits until
		// slow is counted down.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				slow.await();
			} catch (InterruptedException e) {
			}
		});
		ListView people = (ListView) explore.findViewById(R.id.contact_list);
		// Polls at most 500 times 20 ms, about 10 s, idling the main looper so results posted back
		// from other threads are delivered, until both rows exist.
		for (int i = 0; i < 500 && people.getChildCount() < 2; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Released only once both rows are made, so the pictures bind to rows that already exist.
		slow.countDown();
		flikr.Start.settle();
		assertEquals(View.VISIBLE, people.getVisibility());
		assertEquals(Arrays.asList("bob bob", "carol carol"), rows(people));
		// each row shows its own picture (carol has none) and the post pictures
		View bobRow = people.getChildAt(0), carolRow = people.getChildAt(1);
		assertEquals(View.INVISIBLE, bobRow.findViewById(R.id.progress_layout).getVisibility());
		assertNull(((BitmapDrawable) ((ImageView) carolRow.findViewById(R.id.on_fleek_img)).getDrawable()).getBitmap());
		assertNotNull(((ImageView) bobRow.findViewById(R.id.img1)).getDrawable());
		assertNotNull(((ImageView) bobRow.findViewById(R.id.img4)).getDrawable());

		// the clicked row's button changes, and a second click offers to unfollow
		row(people, 0);
		click(carolRow.findViewById(R.id.follow_btn));
		// getCreatedFromResId names the resource the background was made from, so this checks for
		// added_green itself.
		assertEquals(R.drawable.added_green, shadowOf(carolRow.findViewById(R.id.follow_btn).getBackground())
				.getCreatedFromResId());
		click(carolRow.findViewById(R.id.follow_btn));
		dialogButton("Unfollow");
		// follower_count is counted from the server's follow list, so this proves the unfollow
		// reached the server and did not only change the button.
		assertEquals("0", ask("get_my_fleek.php?user_id=3").getString("follower_count"));

		click(row(people, 0).findViewById(R.id.lay1));
		Intent fleek = next(explore);
		// The second check ties fleek_img to the media URL the server gives for fleek 11.
		assertEquals("11", fleek.getStringExtra("fleek_id"));
		assertTrue(fleek.getStringExtra("fleek_img").endsWith(
				ask("get_fleek_byid.php?fleek_id=11").getJSONArray("post").getJSONObject(0).getString("media")));
		click(row(people, 1).findViewById(R.id.lay4));
		assertEquals("4", next(explore).getStringExtra("fleek_id"));

		// After the unfollow above, carol's button is in follow state again, so one click follows
		// her; bob's row goes through the unfollow dialog.
		click(row(people, 1).findViewById(R.id.follow_btn));
		assertEquals("1", ask("get_my_fleek.php?user_id=3").getString("follower_count"));
		click(row(people, 0).findViewById(R.id.follow_btn));
		dialogButton("Unfollow");
		assertEquals("0", ask("get_my_fleek.php?user_id=2").getString("follower_count"));
	}

	@Test
	public void searchListsTaggedPeople() throws Exception {
		SearchFleekPost explore = open(SearchFleekPost.class);
		type(explore, R.id.search_tx, "car");
		click(explore, R.id.img_search);
		List<String> rows = rows((ListView) explore.findViewById(R.id.seach_list));
		assertEquals(Arrays.asList("Carol Cole post  4"), rows);
	}

	@Test
	public void userSearchListsTheMatchesAndCancelCloses() throws Exception {
		SearchListView search = open(SearchListView.class);
		type(search, R.id.search_tx, "bo");
		// No search button is clicked here; the list fills from the typed text, so pending work
		// must finish before the rows are read.
		flikr.Start.settle();
		assertEquals(Arrays.asList("Bob Baker"), rows((ListView) search.findViewById(R.id.seach_list)));
		click(search, R.id.cancel);
		assertTrue(search.isFinishing());
	}
}
