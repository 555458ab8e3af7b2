/*
 * Opens every activity the manifest declares under Robolectric, each with the same extras, and
 * checks that it set a layout and, unless listed in NO_TITLE, has an action bar; each failure
 * names the screen.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppCase {

	// these screens ask for no title bar
	static final List<String> NO_TITLE = Arrays.asList("FogetActivity", "SearchListView", "SearchFleekPost");

	@Test
	public void everyScreenOfTheManifestOpensWithItsLayoutAndActionBar() throws Exception {
		ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo("com.bravilio", PackageManager.GET_ACTIVITIES).activities;
		// The count must match the manifest's activities, so adding or removing a screen means
		// changing this number.
		assertEquals(29, screens.length);
		for (ActivityInfo info : screens) {
			// Every screen gets the same extras, so screens that read Image, fleek_id or
			// fleekid_user find a value instead of null.
			Intent intent = new Intent().setClassName("com.bravilio", info.name).putExtra("Image", "none")
					.putExtra("fleek_id", "1").putExtra("fleekid_user", "1");
			Activity screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
					.setup().get();
			flikr.Start.settle();
			String name = screen.getClass().getSimpleName();
			// A non-empty android.R.id.content shows the screen set its layout; the simple class
			// name labels a failure.
			assertTrue(name, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
			if (!NO_TITLE.contains(name)) {
				assertNotNull(name, screen.getActionBar());
			}
		}
	}
}
