/*
 * Tests profiles: another user's profile with counts, pictures, follow and unfollow, the user's
 * own profile and its links, and editing fields, picture and password. Each save is checked on the
 * server, and the request log is checked to show no profile edit sends a password.
 */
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
import org.robolectric.shadows.ShadowBitmapFactory;

public class ProfileTest extends AppCase {

	/**
	 * Builds the item's view afresh and clicks it with its position as both position and id.
	 */
	static void clickItem(GridView grid, int position) throws Exception {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void someonesProfileShowsTheirCountsAndPicturesAndFollowsThem() throws Exception {
		// Opened with the server as lock, so the answers come after layout and the grid already
		// has laid-out children.
		FleekUserProfileActivity carol = open(server, FleekUserProfileActivity.class, "fleekid_user", "3");
		assertEquals("Carol Cole", text(carol, R.id.pro_name_txt));
		// carol has four posts, fleek_no 0, and follow_no 1, the one user she follows in the seed.
		assertEquals("4", text(carol, R.id.post_no));
		assertEquals("0", text(carol, R.id.fleek_no));
		assertEquals("1", text(carol, R.id.follow_no));
		GridView grid = (GridView) carol.findViewById(R.id.grid_lay);
		assertEquals(4, grid.getAdapter().getCount());
		assertTrue(grid.getChildCount() > 0);
		clickItem(grid, 0);
		// The first grid cell is carol's newest fleek, 12.
		assertEquals("12", next(carol).getStringExtra("fleek_id"));

		// follow and following act as follow and unfollow; carol's follower_count on the server
		// goes to 1 and back to 0.
		click(carol, R.id.follow);
		assertEquals("1", ask("get_my_fleek.php?user_id=3").getString("follower_count"));
		click(carol, R.id.following);
		assertEquals("0", ask("get_my_fleek.php?user_id=3").getString("follower_count"));

		FleekUserProfileActivity bob = open(FleekUserProfileActivity.class, "fleekid_user", "2");
		assertEquals("Bob Baker", text(bob, R.id.pro_name_txt));
		// bob's fleek_no is 1; alice follows him in the seed.
		assertEquals("1", text(bob, R.id.fleek_no));

		FleekUserProfileActivity dave = open(FleekUserProfileActivity.class, "fleekid_user", "4");
		// dave has no posts, so the grid is empty.
		assertEquals("0", text(dave, R.id.post_no));
		assertEquals(0, ((GridView) dave.findViewById(R.id.grid_lay)).getAdapter().getCount());
	}

	@Test
	public void ownProfileShowsOwnPicturesAndOpensEditAndSettings() throws Exception {
		ProfileActivity profile = open(ProfileActivity.class);
		GridView grid = (GridView) profile.findViewById(R.id.grid_lay);
		assertEquals(4, grid.getAdapter().getCount());
		// The own profile writes the count with a word, unlike another user's.
		assertEquals("4 posts", text(profile, R.id.post_no));
		clickItem(grid, 0);
		// alice's newest fleek is 10.
		assertEquals("10", next(profile).getStringExtra("fleek_id"));
		click(profile, R.id.edit_txt);
		assertEquals("EditprofileActivity", nextScreen(profile));
		click(profile, R.id.setting);
		assertEquals("OptionActivity", nextScreen(profile));
	}

	@Test
	public void editProfileLoadsTheFieldsAndSavesThem() throws Exception {
		// Sets the bio through the server with an encoded ampersand, so loading and saving must
		// keep "Red & blue" whole.
		ask("update_profile.php?user_id=1&bioinfer=Red+%26+blue");
		EditprofileActivity edit = open(EditprofileActivity.class);
		assertEquals("Alice Archer", text(edit, R.id.name_edit));
		assertEquals("alice@example.com", text(edit, R.id.mail_edit));
		assertEquals("alice.example", text(edit, R.id.web_edit));
		assertEquals("Red & blue", text(edit, R.id.bio_edit));
		type(edit, R.id.name_edit, "Alice A. Archer");
		// A plus and an ampersand in the phone must reach the server unchanged.
		type(edit, R.id.phone_edit, "+1 555&0101");
		click(edit, R.id.done_txt);
		JSONObject profile = ask("get_profile.php?user_id=1").getJSONObject("data");
		assertEquals("Alice A. Archer", profile.getString("full_name"));
		assertEquals("Red & blue", profile.getString("bio"));
		assertEquals("+1 555&0101", profile.getString("phone"));
		// No request may carry the password.
		assertFalse(String.valueOf(server.requests).contains("password"));
	}

	@Test
	public void editProfileUploadsAPickedPictureWithTheFields() throws Exception {
		EditprofileActivity edit = open(EditprofileActivity.class);
		String before = ask("get_profile.php?user_id=1").getJSONObject("data").getString("image");
		File picture = new File(edit.getCacheDir(), "picked.png");
		Files.copy(new File("src/test/resources/seed/green.png").toPath(), picture.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// pro_img starts an ACTION_PICK; the result returns a file uri to a copy of the seed
		// picture.
		click(edit, R.id.pro_img);
		Intent pick = next(edit);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		type(edit, R.id.mail_edit, "alice.a@example.com");
		click(edit, R.id.done_txt);
		JSONObject profile = ask("get_profile.php?user_id=1").getJSONObject("data");
		assertEquals("alice.a@example.com", profile.getString("email"));
		// The image url must change once the picked picture is uploaded.
		assertFalse(before.equals(profile.getString("image")));
		assertFalse(String.valueOf(server.requests).contains("password"));
	}

	@Test
	public void editProfileTakesAPickedFileThatIsNoPicture() throws Exception {
		// Makes decoding fail for data that isn't a picture; the save must still store the email.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		EditprofileActivity edit = open(EditprofileActivity.class);
		File text = new File(edit.getCacheDir(), "note.txt");
		Files.write(text.toPath(), "no picture".getBytes());
		click(edit, R.id.pro_img);
		shadowOf(edit).receiveResult(next(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
		type(edit, R.id.mail_edit, "alice.a@example.com");
		click(edit, R.id.done_txt);
		assertEquals("alice.a@example.com", ask("get_profile.php?user_id=1").getJSONObject("data").getString("email"));
	}

	@Test
	public void changePasswordSendsTheNewPassword() throws Exception {
		Changepassword change = open(Changepassword.class);
		type(change, R.id.new_pass, "n3w pass");
		click(change, R.id.save_txt);
		// The logged request holds user_id in its query and password=n3w%20pass after a space, the
		// password's space sent as %20.
		assertTrue(requested("update_profile?user_id=1 password=n3w%20pass"));
		assertTrue(change.isFinishing());
	}
}
