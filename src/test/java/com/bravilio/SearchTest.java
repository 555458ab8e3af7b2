package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchTest extends AppCase {

	@Test
	public void exploreGridShowsTheMostLikedFleeksAndOpensThem() throws Exception {
		SearchFleekPost explore = open(server, SearchFleekPost.class);
		GridView grid = (GridView) explore.findViewById(R.id.grid_lay);
		assertEquals(12, grid.getAdapter().getCount());
		assertTrue(grid.getChildCount() > 0);
		ProfileTest.clickItem(grid, 0);
		assertEquals("3", next(explore).getStringExtra("fleek_id"));
	}

	@Test
	public void peopleTabListsPeopleWithTheirPostsToFollowAndOpen() throws Exception {
		SearchFleekPost explore = open(SearchFleekPost.class);
		click(explore, R.id.fleek_list);
		ListView people = (ListView) explore.findViewById(R.id.contact_list);
		assertEquals(View.VISIBLE, people.getVisibility());
		assertEquals(Arrays.asList("bob bob", "carol carol"), rows(people));

		click(row(people, 0).findViewById(R.id.lay1));
		Intent fleek = next(explore);
		assertEquals("11", fleek.getStringExtra("fleek_id"));
		assertTrue(fleek.getStringExtra("fleek_img").endsWith(
				ask("get_fleek_byid.php?fleek_id=11").getJSONArray("post").getJSONObject(0).getString("media")));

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
		flikr.Start.settle();
		assertEquals(Arrays.asList("Bob Baker"), rows((ListView) search.findViewById(R.id.seach_list)));
		click(search, R.id.cancel);
		assertTrue(search.isFinishing());
	}
}
