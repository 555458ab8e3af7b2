package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;
import org.junit.Test;

public class ProfileTest extends AppCase {

	static void clickItem(GridView grid, int position) throws Exception {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void someonesProfileShowsTheirCountsAndPicturesAndFollowsThem() throws Exception {
		FleekUserProfileActivity carol = open(server, FleekUserProfileActivity.class, "fleekid_user", "3");
		assertEquals("Carol Cole", text(carol, R.id.pro_name_txt));
		assertEquals("4", text(carol, R.id.post_no));
		assertEquals("0", text(carol, R.id.fleek_no));
		assertEquals("1", text(carol, R.id.follow_no));
		GridView grid = (GridView) carol.findViewById(R.id.grid_lay);
		assertEquals(4, grid.getAdapter().getCount());
		assertTrue(grid.getChildCount() > 0);
		clickItem(grid, 0);
		assertEquals("12", next(carol).getStringExtra("fleek_id"));

		click(carol, R.id.follow);
		assertEquals("1", ask("get_my_fleek.php?user_id=3").getString("follower_count"));
		click(carol, R.id.following);
		assertEquals("0", ask("get_my_fleek.php?user_id=3").getString("follower_count"));

		FleekUserProfileActivity bob = open(FleekUserProfileActivity.class, "fleekid_user", "2");
		assertEquals("Bob Baker", text(bob, R.id.pro_name_txt));
		assertEquals("1", text(bob, R.id.fleek_no));
	}

	@Test
	public void ownProfileShowsOwnPicturesAndOpensEditAndSettings() throws Exception {
		ProfileActivity profile = open(ProfileActivity.class);
		GridView grid = (GridView) profile.findViewById(R.id.grid_lay);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("4 posts", text(profile, R.id.post_no));
		clickItem(grid, 0);
		assertEquals("10", next(profile).getStringExtra("fleek_id"));
		click(profile, R.id.edit_txt);
		assertEquals("EditprofileActivity", nextScreen(profile));
		click(profile, R.id.setting);
		assertEquals("OptionActivity", nextScreen(profile));
	}

	@Test
	public void editProfileLoadsTheFieldsAndSavesThem() throws Exception {
		EditprofileActivity edit = open(EditprofileActivity.class);
		assertEquals("Alice Archer", text(edit, R.id.name_edit));
		assertEquals("alice@example.com", text(edit, R.id.mail_edit));
		assertEquals("alice.example", text(edit, R.id.web_edit));
		type(edit, R.id.name_edit, "Alice A. Archer");
		type(edit, R.id.bio_edit, "Red & blue");
		click(edit, R.id.done_txt);
		JSONObject profile = ask("get_profile.php?user_id=1").getJSONObject("data");
		assertEquals("Alice A. Archer", profile.getString("full_name"));
		assertEquals("Red & blue", profile.getString("bio"));
	}

	@Test
	public void editProfileUploadsAPickedPictureWithTheFields() throws Exception {
		EditprofileActivity edit = open(EditprofileActivity.class);
		String before = ask("get_profile.php?user_id=1").getJSONObject("data").getString("image");
		File picture = new File(edit.getCacheDir(), "picked.png");
		Files.copy(new File("src/test/resources/seed/green.png").toPath(), picture.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		click(edit, R.id.pro_img);
		Intent pick = next(edit);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		type(edit, R.id.mail_edit, "alice.a@example.com");
		click(edit, R.id.done_txt);
		JSONObject profile = ask("get_profile.php?user_id=1").getJSONObject("data");
		assertEquals("alice.a@example.com", profile.getString("email"));
		assertFalse(before.equals(profile.getString("image")));
	}

	@Test
	public void changePasswordSendsTheNewPassword() throws Exception {
		Changepassword change = open(Changepassword.class);
		type(change, R.id.new_pass, "n3w pass");
		click(change, R.id.save_txt);
		assertTrue(requested("update_profile?user_id=1&password=n3w%20pass"));
		assertTrue(change.isFinishing());
	}
}
