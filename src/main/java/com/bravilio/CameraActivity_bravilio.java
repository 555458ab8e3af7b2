/*
 * Starts the system camera with a file in the app's external files directory as the output and
 * remembers that path in picturePath. On a successful result it opens ManageFilterActivity with
 * the path as the Image extra. The path is kept only in a field, so the result handler relies on
 * this same instance having started the capture.
 */
package com.bravilio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

// takes a picture with the device's camera, then opens ManageFilterActivity with it
public class CameraActivity_bravilio extends Activity {
	private static final int TAKE_PICTURE = 1;
	String picturePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_activity);
		Bravilio.actionBar(this, "Camera");
		findViewById(R.id.take_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Naming by the current milliseconds gives each capture its own file instead of
				// overwriting the last one.
				File file = new File(getExternalFilesDir(null), "fleek_" + System.currentTimeMillis() + ".jpg");
				picturePath = file.getAbsolutePath();
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera writes the full picture to this file and returns no
				// image data, which is why onActivityResult reads picturePath.
				i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				startActivityForResult(i, TAKE_PICTURE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture returns RESULT_CANCELED and opens nothing.
		if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
			Intent i = new Intent(this, ManageFilterActivity.class);
			i.putExtra("Image", picturePath);
			startActivity(i);
		}
	}
}
