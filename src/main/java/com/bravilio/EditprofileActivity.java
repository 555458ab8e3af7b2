/*
 * Shows and edits the signed-in user's profile. On creation it requests get_profile.php for
 * Bravilio.user_id, fills the text fields from the "data" object of the JSON reply, and loads the
 * "image" URL into a circular avatar. Tapping the avatar opens the gallery, and onActivityResult
 * shows the chosen picture and records its path in photofile. Done saves the edits: if a photo was
 * picked it uses UpdateUserTask with that file, otherwise it sends a URL-encoded query to
 * update_profile.php through FetchData. getCircleBitmap scales any bitmap to 200×200 and masks it
 * to a circle.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as the upload listener for UpdateUserTask and as the fetch listener for the
 * update query, but both of its callbacks are empty, so nothing happens when a save completes.
 */
public class EditprofileActivity extends Activity implements View.OnClickListener,
		UploadListener, FetchListener {

	ImageView back, home, search, camera, message, profile, forward;
	TextView label;

	EditText mail_edit, web_edit, bio_edit, phone_edit, name_edit,
			app_name_edit;

	TextView pass_edit, press;
	ImageView setting, refress;
	ImageView add;
	TextView title, pro_txt;
	ImageView cross, pro_img, video_img1, micro_img1,
			camera_img2, micro_img, video_img, camera_img, camera_img1,
			menu_img;
	TextView cancel, done;

	/**
	 * These hold URL-encoded copies of the fields, set on each Done tap; only the
	 * update_profile.php query reads them.
	 */
	String PHONE;
	String USERNAME, EMAIL, FULLNAME;
	String BIO, WEB;

	/**
	 * Request code that onActivityResult checks to recognise the gallery pick.
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	Bitmap bmp;
	String picturePath;
	Uri selectedImage;
	/**
	 * Holds the most recently decoded gallery bitmap.
	 */
	static Bitmap bm;
	Bitmap final_Bitmap;
	private static Bitmap getProfilePic() {
		return null;
	}

	TextView timer_txt;

	UpdateUserTask update;
	/**
	 * Copied from Bravilio.user_id when the activity is constructed, not re-read at save time.
	 */
	String userid = Bravilio.user_id;
	/**
	 * Stays null until a gallery pick yields a file path; Done uses this null check to choose
	 * between the two save paths.
	 */
	File photofile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_profile_activity);

		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		cancel = (TextView) findViewById(R.id.cancel_text);
		done = (TextView) findViewById(R.id.done_txt);

		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		cross = (ImageView) findViewById(R.id.cross);
		title = (TextView) findViewById(R.id.title_txt);
		refress = (ImageView) findViewById(R.id.refress);
		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);
		label = (TextView) findViewById(R.id.label);
		pro_img = (ImageView) findViewById(R.id.pro_img);
		pro_txt = (TextView) findViewById(R.id.pro_txt);

		pass_edit = (TextView) findViewById(R.id.pass_edit);
		name_edit = (EditText) findViewById(R.id.name_edit);
		app_name_edit = (EditText) findViewById(R.id.app_name_edit);
		web_edit = (EditText) findViewById(R.id.web_edit);
		bio_edit = (EditText) findViewById(R.id.bio_edit);
		mail_edit = (EditText) findViewById(R.id.mail_edit);
		phone_edit = (EditText) findViewById(R.id.phone_edit);

		// In the header, only cancel, done and the "Edit Profile" title are shown; the navigation
		// icons are hidden.
		cancel.setVisibility(View.VISIBLE);
		back.setVisibility(View.INVISIBLE);
		done.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("Edit Profile");
		cross.setVisibility(View.INVISIBLE);
		setting.setVisibility(View.INVISIBLE);
		refress.setVisibility(View.INVISIBLE);

		FetchData fetchData = new FetchData(this);

		fetchData
				.execute(Bravilio.api + "get_profile.php?user_id="
						+ Bravilio.user_id);

		// Expects an object with a "data" object holding every key read below; getString throws on
		// a missing key, so fields filled before that key keep their values and a toast is shown.
		fetchData.response = new FetchListener() {
			@Override
			public void fetchFinish(String output) {
				System.out.println("fetchfinish" + output);
				try {
					JSONObject obj = new JSONObject(output);

					obj.getString("response");

					JSONObject profileObject = obj.getJSONObject("data");

					String full_name = profileObject.getString("full_name");
					name_edit.setText(full_name);

					String user_name = profileObject.getString("user_name");
					app_name_edit.setText(user_name);

					String website = profileObject.getString("website");
					web_edit.setText(website);

					String email = profileObject.getString("email");
					mail_edit.setText(email);

					String phone = profileObject.getString("phone");
					phone_edit.setText(phone);

					String bio = profileObject.getString("bio");
					bio_edit.setText(bio);

					String profile_pic = profileObject.getString("image");
					System.out.println("profile_pic" + profile_pic);
					
					
					// A second async fetch loads the avatar from the "image" URL.
					FetchImage fetchImage = new FetchImage(
							EditprofileActivity.this);
					fetchImage.execute(profile_pic);
					fetchImage.response = new FetchImageListener() {

						@Override
						public void fetchFinish(Bitmap bitmap) {
							
							// A null bitmap makes getCircleBitmap return null, which clears the
							// image view.
							pro_img.setImageBitmap(getCircleBitmap(bitmap));
							
						}
					};
					

				} catch (JSONException e) {
					Toast.makeText(EditprofileActivity.this,
							"Could not fetch data", Toast.LENGTH_LONG).show();
				}
			}
		};

		pass_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(EditprofileActivity.this,
						Changepassword.class);
				startActivity(i);
			}

		});
		
		home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(EditprofileActivity.this,
						FleekFeedActivity.class);
				startActivity(i);

			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(EditprofileActivity.this,
						FleekingActivity.class);
				startActivity(i);

			}
		});

		camera.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(EditprofileActivity.this,
						CameraActivity_bravilio.class);
				startActivity(i);

			}
		});
		message.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Toast.makeText(getBaseContext(), "Click for message...",
						Toast.LENGTH_SHORT).show();

			}
		});

		profile.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(EditprofileActivity.this,
						EditprofileActivity.class);
				startActivity(i);

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				finish();

			}
		});

		done.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Encoding keeps spaces and ampersands from breaking the query; for example, "a
				// b&c" becomes "a+b%26c".
				try {
					EMAIL = URLEncoder.encode(mail_edit.getText().toString(),
							"UTF-8");
					USERNAME = URLEncoder.encode(app_name_edit.getText()
							.toString(), "UTF-8");
					FULLNAME = URLEncoder.encode(name_edit.getText().toString(),
							"UTF-8");
					BIO = URLEncoder.encode(bio_edit.getText().toString(),
							"UTF-8");
					WEB = URLEncoder.encode(web_edit.getText().toString(),
							"UTF-8");
					PHONE = URLEncoder.encode(phone_edit.getText().toString(),
							"UTF-8");
					
					
					

					if (photofile != null){

							URLEncoder.encode(
									photofile.toString(), "UTF-8");

							// UpdateUserTask gets the raw, unencoded field texts plus the photo's
							// absolute path and the mode string "Edit".
							update = new UpdateUserTask(Bravilio.user_id, mail_edit.getText().toString(),
									app_name_edit.getText().toString(), name_edit.getText().toString(),
									bio_edit.getText().toString(), web_edit.getText().toString(), phone_edit
											.getText().toString(), photofile
											.getAbsolutePath(),
									"Edit", EditprofileActivity.this);

							System.out.println("Photo file "+photofile);
							update.uploadListener = EditprofileActivity.this;
							update.execute();

						}else {

						System.out.println("Create Else");

						FetchData fetchData = new FetchData(
								EditprofileActivity.this);

						fetchData.response = EditprofileActivity.this;

						System.out
								.println("update_profile.php?user_id="
										+ userid);
						
						// The bio travels under the parameter name "bioinfer", and userid is
						// appended without encoding.
						String url=(Bravilio.api + "update_profile.php?email="
								+ EMAIL
								+ "&user_name="
								+ USERNAME
								+ "&full_name="
								+ FULLNAME
								+ "&phone="
								+ PHONE
								+ "&user_id="
								+ userid
								+ "&website=" + WEB + "&bioinfer="+BIO);
						
						Bravilio.executeFetchUrl(fetchData, url);
					}

				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this catch is not expected to
					// run.
					e.printStackTrace();
				}

			}
		});

		// Wires the avatar tap; nothing is picked until the user taps it.
		pickPhoto();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Hides the prompt text over the avatar, then opens the system picker on external images with
	 * RESULT_LOAD_IMAGE as the request code.
	 */
	public void pickPhoto() {

		pro_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pro_txt.setVisibility(View.INVISIBLE);
				Intent i = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(i, RESULT_LOAD_IMAGE);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick, another request code or a null intent leaves photofile and the preview
		// unchanged.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) 
		{

			Uri selectedImage = data.getData();

			picturePath = getPath(selectedImage);

			// The picture is re-encoded as a JPEG at quality 100 into the cache file "pic", which
			// is overwritten on every pick.
			File cacheDir = getBaseContext().getCacheDir();
			File tempFile = new File(cacheDir, "pic");

			try {
				FileOutputStream out = new FileOutputStream(tempFile);
				Bitmap bit = BitmapFactory.decodeFile(picturePath);
				// decodeFile returns null for a null or undecodable path; the stream is still
				// flushed and closed, leaving an empty file.
				if (bit != null)
					bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try
			{
				InputStream image_stream;
				// The preview is decoded from the content URI itself, so it still shows when
				// getPath finds no file path.
				image_stream = getContentResolver().openInputStream(selectedImage);
				bm = BitmapFactory.decodeStream(image_stream);
				image_stream.close();
				System.out.println("Bitmap"+bm);
				
				pro_img.setImageBitmap(getCircleBitmap(bm));
				
				// Without a resolved path, photofile keeps its earlier value, which is null if no
				// pick has succeeded, and Done then sends the plain query without a picture.
				if (picturePath != null)
					photofile = new File(picturePath);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * Asks MediaStore for the DATA column of the URI, which holds the file path, and reads it from
	 * the first row. If there is no cursor, it falls back to the URI's own path. A null URI
	 * returns null.
	 */
	public String getPath(Uri uri) {
		String res = null;
		if (uri != null) {
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(uri, projection, null, null, null);
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				res = cursor.getString(column_index);
			} else
				res = uri.getPath();
		}
		return res;
	}

	
	/**
	 * The height comes before the width in the parameters. Each axis is scaled on its own, so the
	 * aspect ratio is not kept: 400×300 with 200 and 200 gives scales of 0.5 and 0.667, producing
	 * 200×200.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// RECREATE THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);
		return resizedBitmap;
	}

	/**
	 * The resize makes every input 200×200, so both branches create a 200×200 output and r is 100.
	 * A null source throws NullPointerException inside getResizedBitmap; that is caught and null
	 * is returned.
	 */
	public static Bitmap getCircleBitmap(Bitmap sourceBitmap) {
		try
		{
			Bitmap modifiedBitmap = null;
			modifiedBitmap = getResizedBitmap(sourceBitmap, 200, 200);
	
			Bitmap outputBitmap = null;
	
			if (modifiedBitmap != null) {
				if (modifiedBitmap.getWidth() > modifiedBitmap.getHeight()) {
					outputBitmap = Bitmap.createBitmap(
							modifiedBitmap.getHeight(),
							modifiedBitmap.getHeight(),
							Bitmap.Config.ARGB_8888);
	
				} else {
					outputBitmap = Bitmap.createBitmap(modifiedBitmap.getWidth(),
							modifiedBitmap.getWidth(), Bitmap.Config.ARGB_8888);
				}
	
				Canvas canvas = new Canvas(outputBitmap);
				final Paint paint = new Paint();
				final Rect rect = new Rect(0, 0, modifiedBitmap.getWidth(),
						modifiedBitmap.getHeight());
	
				float r = 0;
	
				if (modifiedBitmap.getWidth() > modifiedBitmap.getHeight()) {
					// The division is done on integers before conversion to float, so an odd side
					// of 201 would give a radius of 100.
					r = modifiedBitmap.getHeight() / 2;
				} else {
					r = modifiedBitmap.getWidth() / 2;
				}
	
				paint.setAntiAlias(true);
				// Clearing to transparent keeps the corners outside the circle see-through.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(0xFF424242);
				canvas.drawCircle(r, r, r, paint);
				// With SRC_IN, the bitmap's pixels are kept only where the opaque circle was
				// drawn; the grey colour never shows.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(modifiedBitmap, rect, rect, paint);
			}
	
			return outputBitmap;
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			
		}
		return null;
	}

	/**
	 * Upload completion is ignored; the screen stays open after saving.
	 */
	@Override
	public void processFinish(String output) {

	}

	/**
	 * The reply to the update_profile.php request arrives here and is discarded.
	 */
	@Override
	public void fetchFinish(String output) {

	}

}
