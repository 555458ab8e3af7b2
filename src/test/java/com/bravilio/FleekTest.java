/*
 * Tests the screens around one fleek: its comments and likes, the single-fleek view, the home
 * feed, and two list loaders with their listeners. Ids and users refer to the seed described in
 * AppCase.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FleekTest extends AppCase {

	@Test
	public void commentsOfTheFleekAreListedAndASentOneShowsOnReload() throws Exception {
		// Fleek 2 has no comments in the seed, so the list starts empty.
		Fleek_CommentsActivity comments = open(Fleek_CommentsActivity.class, "fleekid1", "2");
		ListView list = (ListView) comments.findViewById(R.id.comment_list);
		assertEquals(0, list.getAdapter().getCount());
		type(comments, R.id.commt, "Great blue");
		click(comments, R.id.send);
		// Read again after the send, and the server's comment_count for fleek 2 is checked too, so
		// the one comment must be both shown and stored.
		list = (ListView) comments.findViewById(R.id.comment_list);
		List<String> rows = rows(list);
		assertEquals(1, rows.size());
		// startsWith lets the row carry more text after the comment.
		assertTrue(rows.get(0), rows.get(0).startsWith("alice Great blue"));
		assertEquals("1", ask("get_fleek_byid.php?fleek_id=2").getJSONArray("post").getJSONObject(0)
				.getString("comment_count"));
	}

	@Test
	public void likesOfTheFleekAreListed() throws Exception {
		Fleek_likeActivity likes = open(Fleek_likeActivity.class, "flek_id", "3");
		List<String> rows = rows((ListView) likes.findViewById(R.id.fleek_commt_id));
		assertEquals(3, rows.size());
		assertTrue(rows.get(0).startsWith("Bob Baker bob"));
		assertTrue(rows.get(2).startsWith("Dave Dunn dave"));
	}

	@Test
	public void oneFleekShowsItsPosterAndCountsAndOpensItsLikesAndComments() throws Exception {
		Fleek_FeedActivity fleek = open(Fleek_FeedActivity.class, "fleek_id", "3");
		assertEquals("3", Bravilio.fleek_id);
		assertEquals("alice", text(fleek, R.id.user_txt));
		assertEquals("3 likes", text(fleek, R.id.like_txt));
		assertEquals("0 comments", text(fleek, R.id.comment_txt));
		// The counts open their screens with the extras flek_id and fleekid1, the keys those
		// screens are opened with above.
		click(fleek, R.id.like_txt);
		assertEquals("3", next(fleek).getStringExtra("flek_id"));
		click(fleek, R.id.comment_txt);
		assertEquals("3", next(fleek).getStringExtra("fleekid1"));
	}

	@Test
	public void homeFeedListsPageOneThroughCustomFollower() throws Exception {
		// As bob, who follows alice; page one holds ten rows, fleek 12, the newest, first.
		Bravilio.user_id = "2";
		FleekFeedActivity feed = open(FleekFeedActivity.class);
		ListView list = (ListView) feed.findViewById(R.id.user_list);
		assertTrue(list.getAdapter() instanceof Custom_follower);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("12", Datagetonfleek.fleekid.get(0));
	}

	@Test
	public void loadersFillTheirListsAndTellTheirListener() throws Exception {
		// One slot per loader, set to "told" or "error" by its listener.
		final Object[] told = new Object[2];
		// Both loaders take the fleek id from Bravilio.fleek_id, so it is set just before each
		// execute and that load is settled before the next change.
		Bravilio.fleek_id = "3";
		new Dataparsegetfleeks(listener(told, 0)).execute();
		flikr.Start.settle();
		Bravilio.fleek_id = "1";
		new DataCommentParse(listener(told, 1)).execute();
		flikr.Start.settle();
		assertEquals(Arrays.asList("bob", "carol", "dave"), Dataparsegetfleeks.user);
		assertEquals(Arrays.asList("Lovely red", "Wow"), DataCommentParse.usercomment);
		assertEquals(Arrays.asList("told", "told"), Arrays.asList(told));
	}

	static CompleteListener listener(final Object[] told, final int i) {
		return new CompleteListener() {
			@Override
			public void onRemoteCallComplete(Object result) {
				told[i] = "told";
			}

			@Override
			public void onRemoteErrorOccur(Object error) {
				told[i] = "error";
			}
		};
	}
}
