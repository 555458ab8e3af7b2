/*
 * Shows one row per followed person, with that person's name, round profile picture, a follow
 * toggle and four post thumbnails, each opening that post's feed screen. The constructor stores
 * parallel lists in static fields. getView indexes them by row for name, id, follow flag and
 * picture, and by row times four plus slot for media and fleek ids. For every image, getView first
 * writes its URL and the row's views into instance fields, then creates an AsyncTask that copies
 * them. The task downloads the bitmap in the background and sets it on the UI thread. Follow and
 * unfollow taps send GET requests through UploadData and update the row's follow flag in the
 * shared list when the reply arrives.
 */
package com.bravilio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Adapter over user_name, so the row count equals that list's size; all other lists must be at
 * least as long, and media and fleekid four times as long.
 */
public class custom_fleek_post extends ArrayAdapter<String> implements
		OnClickListener {
	/**
	 * Static, so each constructor call replaces these lists for every instance and for any code
	 * reading them through the class name.
	 */
	public static ArrayList<String> user_name = new ArrayList<String>();
	public static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> type = new ArrayList<String>();
	public static ArrayList<String> following = new ArrayList<String>();
	public static ArrayList<String> fleekid = new ArrayList<String>();
	public static ArrayList<String> profilepic = new ArrayList<String>();
	public static ArrayList<String> username = new ArrayList<String>();
	private final Activity context;
	/**
	 * Point at the row most recently built by getView and are overwritten on every call; the image
	 * tasks copy them at creation so a later row cannot redirect an earlier download.
	 */
	ImageView follow_btn, follow_btn1, on_fleek_img, img1, img2, img3, img4;
	LinearLayout progress_layout;
	ProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
	ArrayList<android.R.string> myTeams;
	/**
	 * Hand-off slots for image URLs; each is set just before its task is created, because the task
	 * copies it in a field initializer.
	 */
	String mediastr, mediastr1, mediastr2, mediastr3, mediastr4;
	/**
	 * Read once when the adapter is built, so requests send the current user id as it was at that
	 * moment.
	 */
	String userid = Bravilio.user_id;

	public custom_fleek_post(Activity context, ArrayList<String> user_name,
			ArrayList<String> user_id, ArrayList<String> fleekid,
			ArrayList<String> media, ArrayList<String> type,
			ArrayList<String> following, ArrayList<String> profilepic) {
		// Passing user_name makes ArrayAdapter's count follow that list's size.
		super(context, R.layout.custom_post_fleek, user_name);
		this.context = context;
		this.user_name = user_name;
		this.user_id = user_id;
		this.media = media;
		this.type = type;
		this.fleekid = fleekid;
		this.following = following;
		this.profilepic = profilepic;

	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(final int position, View view, ViewGroup parent) {

		View vi;
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call and the recycled view is ignored, so the shared view
		// fields always refer to this row's fresh views.
		vi = inflater.inflate(R.layout.custom_post_fleek, null, true);
		final TextView txtTitle = (TextView) vi.findViewById(R.id.on_fleek_pop);
		TextView on_fleek_id = (TextView) vi.findViewById(R.id.on_fleek_id);
		TextView time = (TextView) vi.findViewById(R.id.time);
		follow_btn = (ImageView) vi.findViewById(R.id.follow_btn);
		follow_btn1 = (ImageView) vi.findViewById(R.id.follow_btn1);
		RelativeLayout layout = (RelativeLayout) vi
				.findViewById(R.id.customLay);

		LinearLayout lay1 = (LinearLayout) vi.findViewById(R.id.lay1);
		LinearLayout lay2 = (LinearLayout) vi.findViewById(R.id.lay2);
		LinearLayout lay3 = (LinearLayout) vi.findViewById(R.id.lay3);
		LinearLayout lay4 = (LinearLayout) vi.findViewById(R.id.lay4);

		on_fleek_img = (ImageView) vi.findViewById(R.id.on_fleek_img);
		img1 = (ImageView) vi.findViewById(R.id.img1);
		img2 = (ImageView) vi.findViewById(R.id.img2);
		img3 = (ImageView) vi.findViewById(R.id.img3);
		img4 = (ImageView) vi.findViewById(R.id.img4);

		progress_layout = (LinearLayout) vi.findViewById(R.id.progress_layout);
		progressBar1 = (ProgressBar) vi.findViewById(R.id.progressBar1);
		progressBar2 = (ProgressBar) vi.findViewById(R.id.progressBar2);
		progressBar3 = (ProgressBar) vi.findViewById(R.id.progressBar3);
		progressBar4 = (ProgressBar) vi.findViewById(R.id.progressBar4);

		txtTitle.setText(user_name.get(position));
		on_fleek_id.setText(user_name.get(position));

		System.out.println("fleekid" + fleekid);
		System.out.println("type" + type);
		System.out.println("following" + following);
		System.out.println("user_id" + user_id);

		// "Y" means the current user already follows this person; any other value, including
		// empty, shows the add icon.
		if (TextUtils.equals(following.get(position), "Y")) {
			follow_btn.setBackgroundResource(R.drawable.added_green);

		} else {
			follow_btn.setBackgroundResource(R.drawable.add_red);
		}

		// mediastr must be assigned before the task is constructed, since MyImg_show copies it
		// during construction.
		if (profilepic != null) {
			mediastr = profilepic.get(position);
			System.out.println("profile_pic " + mediastr);
			new MyImg_show().execute();
		} 
		// the row's person's four slots; a slot with no post is ""
		final int first = position * 4;
		// Example: row 2 reads slots 8 to 11. An empty string skips the download, leaving that
		// slot's progress bar visible and no click action.
		if(!media.get(first).isEmpty()){
			mediastr1 = media.get(first);
			System.out.println("media 1 " + mediastr1);
			new MyImg_show1().execute();
		} if(!media.get(first + 1).isEmpty()){
			mediastr2 = media.get(first + 1);
			System.out.println("media 2 " + mediastr2);
			new MyImg_show2().execute();
		} if(!media.get(first + 2).isEmpty()) {
			mediastr3 = media.get(first + 2);
			System.out.println("media 3 " + mediastr3);
			new MyImg_show3().execute();
			
		} if(!media.get(first + 3).isEmpty()) {
			try {
				mediastr4 = media.get(first + 3);
				System.out.println("media 4 " + mediastr4);
			} catch(IndexOutOfBoundsException e) {
				
			}
			new MyImg_show4().execute();
			
		}
		

		// Opens the person's profile, keyed by this row's user id.
		on_fleek_img.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, FleekUserProfileActivity.class);
				Bundle b = new Bundle();
				i.putExtra("fleekid_user", user_id.get(position));
				i.putExtras(b);
				context.startActivity(i);

			}

		});

		// Flag "Y" asks for confirmation before unfollowing. Any other flag follows at once with
		// set_follow.php.
		follow_btn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (TextUtils.equals(following.get(position), "Y")) {

					AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
							context);

					TextView txt = new TextView(context);
					txt.setText("You Haven't Followed\n\n");
					txt.setTextColor(Color.BLACK);

					TextView txt1 = new TextView(context);
					txt1.setText("Your friends are sharing photos and videos on On Fleek. Follow them to see what they're sharing.");
					txt1.setTextColor(Color.BLACK);

					String st = txt.getText().toString();
					String st1 = txt1.getText().toString();

					System.out.println("syring value" + st + st1);

					alertDialog2.setMessage(st);

					{
						SpannableStringBuilder builder1 = new SpannableStringBuilder();

						String red = "Unfollow";
						SpannableString redSpannable = new SpannableString(red);
						redSpannable.setSpan(new ForegroundColorSpan(Color.RED),
								0, red.length(), 0);
						builder1.append(redSpannable);

						alertDialog2.setPositiveButton(builder1,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										// Unfollow request; the server parameters name this row's
										// person as following_id and the current user as user_id.
										UploadData uploadData = new UploadData(
												context);
										uploadData
												.execute(Bravilio.api + "unfollow.php?following_id="
														+ user_id
																.get(position)
														+ "&user_id="
														+ userid);
										uploadData.response = new UploadListener() {
											public void processFinish(
													String output) {
												// Updating the shared list keeps later taps and
												// redrawn rows consistent with the new state; v here
												// is the tapped follow button.
												following.set(position, "N");
												v
														.setBackgroundResource(R.drawable.add_red);
											}
										};

									}
								});
					}

					{
						SpannableStringBuilder builder11 = new SpannableStringBuilder();

						String red1 = "Cancel";
						SpannableString redSpannable1 = new SpannableString(
								red1);
						redSpannable1.setSpan(
								new ForegroundColorSpan(Color.RED), 0,
								red1.length(), 0);
						builder11.append(redSpannable1);

						alertDialog2.setNegativeButton(builder11,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.cancel();
									}
								});
					}
					alertDialog2.show();

				} else {
					// Follow request, with this row's person as user_id and the current user as
					// follower_id.
					UploadData uploadData = new UploadData(context);
					uploadData
							.execute(Bravilio.api + "set_follow.php?user_id="
									+ user_id.get(position)
									+ "&follower_id=" + userid);
					uploadData.response = new UploadListener() {
						public void processFinish(String output) {
							// Records the follow so the next tap on this row goes to the unfollow
							// dialog.
							following.set(position, "Y");
							v
									.setBackgroundResource(R.drawable.added_green);
						}
					};
				}

			}

		});

		// Swaps the two follow icons' visibility and offers unfollow. Unlike follow_btn, this path
		// never changes the following list or the icon image.
		follow_btn1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				follow_btn.setVisibility(View.VISIBLE);
				follow_btn1.setVisibility(View.INVISIBLE);

				AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
						context);

				TextView txt = new TextView(context);
				txt.setText("You Haven't Followed\n\n");
				txt.setTextColor(Color.BLACK);

				TextView txt1 = new TextView(context);
				txt1.setText("Your friends are sharing photos and videos on On Fleek. Follow them to see what they're sharing.");
				txt1.setTextColor(Color.BLACK);

				String st = txt.getText().toString();
				String st1 = txt1.getText().toString();

				System.out.println("syring value" + st + st1);

				alertDialog2.setMessage(st);

				{
					SpannableStringBuilder builder1 = new SpannableStringBuilder();

					String red = "Unfollow";
					SpannableString redSpannable = new SpannableString(red);
					redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0,
							red.length(), 0);
					builder1.append(redSpannable);

					alertDialog2.setPositiveButton(builder1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// The toast appears as soon as Unfollow is pressed, before the
									// request is sent or answered.
									Toast.makeText(context,
											"UnFollow Sucessfull...",
											Toast.LENGTH_SHORT).show();
									UploadData uploadData = new UploadData(
											context);
									uploadData
											.execute(Bravilio.api + "unfollow.php?following_id="
													+ user_id.get(position)
													+ "&user_id=" + userid);
									uploadData.response = new UploadListener() {
										public void processFinish(String output) {
											Toast.makeText(context,
													"Request for follow...",
													Toast.LENGTH_LONG).show();

										}
									};

								}
							});
				}

				{
					SpannableStringBuilder builder11 = new SpannableStringBuilder();

					String red1 = "Cancel";
					SpannableString redSpannable1 = new SpannableString(red1);
					redSpannable1.setSpan(
							new ForegroundColorSpan(Color.RED), 0,
							red1.length(), 0);
					builder11.append(redSpannable1);

					alertDialog2.setNegativeButton(builder11,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
				}
				alertDialog2.show();

			}

		});

		// Slot taps open the post feed with the matching fleek id and media URL; empty slots are
		// ignored so a blank thumbnail does nothing.
		lay1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (media.get(first).isEmpty())
					return;
				Intent i = new Intent(context, Fleek_FeedActivity.class);
				Bundle b = new Bundle();
				i.putExtra("fleek_id", fleekid.get(first));
				i.putExtra("fleek_img", media.get(first));
				i.putExtras(b);
				context.startActivity(i);

			}

		});

		lay2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (media.get(first + 1).isEmpty())
					return;
				Intent i = new Intent(context, Fleek_FeedActivity.class);
				Bundle b = new Bundle();
				i.putExtra("fleek_id", fleekid.get(first + 1));
				i.putExtra("fleek_img", media.get(first + 1));
				i.putExtras(b);
				context.startActivity(i);

			}

		});

		lay3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (media.get(first + 2).isEmpty())
					return;
				Intent i = new Intent(context, Fleek_FeedActivity.class);
				Bundle b = new Bundle();
				i.putExtra("fleek_id", fleekid.get(first + 2));
				i.putExtra("fleek_img", media.get(first + 2));
				i.putExtras(b);
				context.startActivity(i);

			}

		});

		lay4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (media.get(first + 3).isEmpty())
					return;
				Intent i = new Intent(context, Fleek_FeedActivity.class);
				Bundle b = new Bundle();
				i.putExtra("fleek_id", fleekid.get(first + 3));
				i.putExtra("fleek_img", media.get(first + 3));
				i.putExtras(b);
				context.startActivity(i);

			}

		});
		return vi;
	}

	/**
	 * Scales each axis independently to exactly newWidth by newHeight, so the aspect ratio is not
	 * kept; a 400x300 input with 200,200 gives factors 0.5 and about 0.667 and a result of about
	 * 200x200. Height comes before width in the parameters.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);

		return resizedBitmap;
	}

	// Crops the bitmap to a circle.
	public static Bitmap getCircleBitmap(Bitmap bm) {
		// Stays null, and is returned as null, when the input bitmap is null.
		Bitmap circleBitmap = null;

		if (bm != null) {
			// Resizing first makes the output roughly 200 pixels square whatever the source size.
			Bitmap resized = getResizedBitmap(bm, 200, 200);
			circleBitmap = null;
			if (resized != null) {

				// The canvas side is the shorter side of the resized bitmap, and the radius below
				// is half of it, so the circle touches all four edges.
				if (resized.getWidth() > resized.getHeight()) {
					circleBitmap = Bitmap.createBitmap(resized.getHeight(),
							resized.getHeight(), Bitmap.Config.ARGB_8888);
				} else {
					circleBitmap = Bitmap.createBitmap(resized.getWidth(),
							resized.getWidth(), Bitmap.Config.ARGB_8888);
				}
				Canvas canvas = new Canvas(circleBitmap);
				Paint paint = new Paint();
				// The same rectangle is used as source and destination, so the bitmap is drawn
				// unscaled at the origin.
				Rect rect = new Rect(0, 0, resized.getWidth(), resized.getHeight());
				float radius = 0;

				if (resized.getWidth() > resized.getHeight())
					radius = resized.getHeight() / 2;
				else
					radius = resized.getWidth() / 2;

				paint.setAntiAlias(true);
				// Clears the canvas to transparent and draws an opaque disc; SRC_IN then keeps
				// bitmap pixels only where the disc is, giving transparent corners.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(0xff424242);
				canvas.drawCircle(radius, radius, radius, paint);

				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(resized, rect, rect, paint);
				return circleBitmap;
			}
		}
		return circleBitmap;
	}

	/**
	 * Loads the profile picture, crops it to a circle on the UI thread, and hides the row's whole
	 * progress_layout once a bitmap exists.
	 */
	public class MyImg_show extends AsyncTask<Void, Void, String> {

		ProgressDialog progressDialog;
		// url, bitmap and row views are the task's own, captured when it is created
		final String mediastr = custom_fleek_post.this.mediastr;
		final ImageView on_fleek_img = custom_fleek_post.this.on_fleek_img;
		final LinearLayout progress_layout = custom_fleek_post.this.progress_layout;
		Bitmap bm;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);

		}

		@Override
		public String doInBackground(Void... args) {

			try {
				// Any malformed URL or I/O failure is only logged, leaving bm null; the returned
				// value is always null and onPostExecute does not use it.
				URL url = new URL(mediastr);
				InputStream in;
				in = url.openStream();
				bm = BitmapFactory.decodeStream(in);
				in.close();
				System.out.println("BITMAPFILE" + bm);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		public void onPostExecute(String result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
			// Cropping runs on the UI thread after the download. A null bm stays null, so the
			// progress layout stays visible and the image view is cleared.
			bm = getCircleBitmap(bm);
			if (bm != null) {
				progress_layout.setVisibility(View.INVISIBLE);
			}
			on_fleek_img.setImageBitmap(bm);
			System.out.println("bm image =" + bm);
		}

	}
	
	/**
	 * Loads slot 1's thumbnail without cropping it; MyImg_show2 to MyImg_show4 do the same for
	 * slots 2 to 4 with their own fields.
	 */
	public class MyImg_show1 extends AsyncTask<Void, Void, String> {

		ProgressDialog progressDialog;
		// url, bitmap and row views are the task's own, captured when it is created
		final String mediastr1 = custom_fleek_post.this.mediastr1;
		final ImageView img1 = custom_fleek_post.this.img1;
		final ProgressBar progressBar1 = custom_fleek_post.this.progressBar1;
		Bitmap bm1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);

		}

		@Override
		public String doInBackground(Void... args) {

			try {
				URL url = new URL(mediastr1);
				InputStream in;
				in = url.openStream();
				bm1 = BitmapFactory.decodeStream(in);
				in.close();
				System.out.println("BITMAPFILE" + bm1);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		public void onPostExecute(String result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
			// The bar is hidden only when decoding produced a bitmap; on failure it stays visible
			// while the image view is set to null.
			if (bm1 != null) {
				progressBar1.setVisibility(View.INVISIBLE);
			}
			
			img1.setImageBitmap(bm1);
			System.out.println("bm1 image =" + bm1);
		}

	}
	
	/**
	 * Slot 2 thumbnail loader, same flow as MyImg_show1.
	 */
	public class MyImg_show2 extends AsyncTask<Void, Void, String> {

		ProgressDialog progressDialog;
		// url, bitmap and row views are the task's own, captured when it is created
		final String mediastr2 = custom_fleek_post.this.mediastr2;
		final ImageView img2 = custom_fleek_post.this.img2;
		final ProgressBar progressBar2 = custom_fleek_post.this.progressBar2;
		Bitmap bm2;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);

		}

		@Override
		public String doInBackground(Void... args) {

			try {
				URL url = new URL(mediastr2);
				InputStream in;
				in = url.openStream();
				bm2 = BitmapFactory.decodeStream(in);
				in.close();
				System.out.println("BITMAPFILE" + bm2);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		public void onPostExecute(String result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
			if (bm2 != null) {
				progressBar2.setVisibility(View.INVISIBLE);
			}
			
			img2.setImageBitmap(bm2);
			System.out.println("bm2 image =" + bm2);
		}

	}
	
	/**
	 * Slot 3 thumbnail loader, same flow as MyImg_show1.
	 */
	public class MyImg_show3 extends AsyncTask<Void, Void, String> {

		ProgressDialog progressDialog;
		// url, bitmap and row views are the task's own, captured when it is created
		final String mediastr3 = custom_fleek_post.this.mediastr3;
		final ImageView img3 = custom_fleek_post.this.img3;
		final ProgressBar progressBar3 = custom_fleek_post.this.progressBar3;
		Bitmap bm3;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);

		}

		@Override
		public String doInBackground(Void... args) {

			try {
				URL url = new URL(mediastr3);
				InputStream in;
				in = url.openStream();
				bm3 = BitmapFactory.decodeStream(in);
				in.close();
				System.out.println("BITMAPFILE" + bm3);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		public void onPostExecute(String result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
			if (bm3 != null) {
				progressBar3.setVisibility(View.INVISIBLE);
			}
			
			img3.setImageBitmap(bm3);
			System.out.println("bm3 image =" + bm3);
		}

	}
	
	/**
	 * Slot 4 thumbnail loader, same flow as MyImg_show1.
	 */
	public class MyImg_show4 extends AsyncTask<Void, Void, String> {

		ProgressDialog progressDialog;
		// url, bitmap and row views are the task's own, captured when it is created
		final String mediastr4 = custom_fleek_post.this.mediastr4;
		final ImageView img4 = custom_fleek_post.this.img4;
		final ProgressBar progressBar4 = custom_fleek_post.this.progressBar4;
		Bitmap bm4;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);

		}

		@Override
		public String doInBackground(Void... args) {

			try {
				URL url = new URL(mediastr4);
				InputStream in;
				in = url.openStream();
				bm4 = BitmapFactory.decodeStream(in);
				in.close();
				System.out.println("BITMAPFILE" + bm4);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		public void onPostExecute(String result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
			if (bm4 != null) {
				progressBar4.setVisibility(View.INVISIBLE);
			}
			
			img4.setImageBitmap(bm4);
			System.out.println("bm4 image =" + bm4);
		}

	}

	/**
	 * Needed by the OnClickListener interface; row taps are handled by the listeners set in
	 * getView.
	 */
	@Override
	public void onClick(View v) {

	}

}
