/*
 * Tests taking, picking and sharing pictures: the camera handoff to the filter screen, a shared
 * picture reaching the feed byte for byte, and the rows of the share list. GREEN is the seed
 * picture, copied wherever the app expects a file.
 */
package com.bravilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PictureTest extends AppCase {

	static final File GREEN = new File("src/test/resources/seed/green.png");

	static File copy(File to) throws Exception {
		// Replaces any file already there, so repeated copies work.
		Files.copy(GREEN.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return to;
	}

	@Test
	public void aTakenPictureOpensTheFiltersWithItAndTheChecksSwitch() throws Exception {
		CameraActivity_bravilio camera = open(CameraActivity_bravilio.class);
		click(camera, R.id.take_txt);
		Intent take = next(camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
		Uri output = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes the picture where the capture intent asked, as a camera would, then answers
		// RESULT_OK with no data, so the screen must use its own output uri.
		copy(new File(output.getPath()));
		shadowOf(camera).receiveResult(take, Activity.RESULT_OK, null);
		Intent filters = next(camera);
		// The filter screen gets the picture as a file path in the extra Image.
		assertEquals(output.getPath(), filters.getStringExtra("Image"));

		// Built straight from that intent, without open's settle.
		ManageFilterActivity manage = Robolectric.buildActivity(ManageFilterActivity.class, filters).setup().get();
		assertNotNull(((ImageView) manage.findViewById(R.id.img1)).getDrawable());
		assertNotNull(((ImageView) manage.findViewById(R.id.img10)).getDrawable());
		// check4 and check_4 are a pair: clicking one shows the other, and Bravilio.isCheck
		// follows them.
		click(manage, R.id.check4);
		assertEquals(View.VISIBLE, manage.findViewById(R.id.check_4).getVisibility());
		assertTrue(Bravilio.isCheck);
		click(manage, R.id.check_4);
		assertEquals(View.VISIBLE, manage.findViewById(R.id.check4).getVisibility());
		assertEquals(false, Bravilio.isCheck);
	}

	@Test
	public void aPickedPictureIsSharedAndIsThenInTheFeed() throws Exception {
		ShareActivity share = open(ShareActivity.class);
		click(share, R.id.pick_txt);
		File picture = copy(new File(share.getCacheDir(), "pick.png"));
		// The pick result answers the intent the pick button started, carrying a file uri.
		shadowOf(share).receiveResult(next(share), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		click(share, R.id.share_txt);
		assertEquals("Shared", text(share, R.id.status_txt));
		JSONObject newest = ask("get_fleek.php?page=1").getJSONArray("post").getJSONObject(0);
		// The seed's last fleek is 12, so the shared one is 13 and heads page one.
		assertEquals("13", newest.getString("fleek_id"));
		assertEquals("alice", newest.getString("user"));
		// The media the server serves must equal the original file.
		assertArrayEquals(Files.readAllBytes(GREEN.toPath()),
				new URL(newest.getString("media")).openStream().readAllBytes());
	}

	@Test
	public void shareRowsShowTheUserAndPictureAndTheChecksSwitch() throws Exception {
		ShareActivity host = open(ShareActivity.class);
		String picture = ask("get_profile.php?user_id=2").getJSONObject("data").getString("image");
		// Four parallel lists for one row: picture url, user id, full name and user name.
		Shareadapter adapter = new Shareadapter(host, new ArrayList<String>(Arrays.asList(picture)),
				new ArrayList<String>(Arrays.asList("2")), new ArrayList<String>(Arrays.asList("Bob Baker")),
				new ArrayList<String>(Arrays.asList("bob")));
		View row = adapter.getView(0, null, new ListView(host));
		// Lets the row's picture load before checking it and the hidden progress layout.
		flikr.Start.settle();
		assertEquals("Bob Baker bob", texts(row).trim());
		assertNotNull(((ImageView) row.findViewById(R.id.iv_photo)).getDrawable());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.progress_layout).getVisibility());
		click(row.findViewById(R.id.check1));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.check).getVisibility());
		click(row.findViewById(R.id.check));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.check1).getVisibility());
	}
}
