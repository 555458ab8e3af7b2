/*
 * Lets the user pick a gallery picture, turns it into a file path, and previews it. On share it
 * starts UpdateUserTask with that path for Bravilio.user_id and shows the result in status_txt.
 * picturePath links the two steps: it stays null until a pick succeeds, and share refuses to run
 * without it.
 */
package com.bravilio;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// shares a picture from the gallery as a new fleek
public class ShareActivity extends Activity implements UploadListener {
	private static final int RESULT_LOAD_IMAGE = 1;
	ImageView share_img;
	TextView status_txt;
	String picturePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);
		Bravilio.actionBar(this, "Share");
		share_img = (ImageView) findViewById(R.id.share_img);
		status_txt = (TextView) findViewById(R.id.status_txt);
		findViewById(R.id.pick_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
			}
		});
		findViewById(R.id.share_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(picturePath)) {
					status_txt.setText("Pick a picture first");
					return;
				}
				UpdateUserTask update = new UpdateUserTask(Bravilio.user_id, picturePath, 0, 0, "image",
						"Share", ShareActivity.this);
				// Set before execute, so the task's reply reaches processFinish.
				update.uploadListener = ShareActivity.this;
				update.execute();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
			Uri uri = data.getData();
			// The uri's own path is the fallback for when the content resolver returns no row.
			picturePath = uri.getPath();
			// A content uri's path is not a file path, so the media store's DATA column is asked
			// for the file behind it.
			Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
					null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					picturePath = cursor.getString(0);
				}
				// The cursor is closed whether or not a row was found.
				cursor.close();
			}
			// decodeFile returns null for a path it cannot read, which leaves the preview empty.
			share_img.setImageBitmap(BitmapFactory.decodeFile(picturePath));
		}
	}

	@Override
	public void processFinish(String output) {
		// A reply without the word success is shown in full after the prefix.
		status_txt.setText(output.contains("success") ? "Shared" : "Could not share: " + output);
	}
}
