/*
 * Shows another user's profile: the user id passed in the launching intent drives two fetches of
 * that user's post list from the Bravilio API. The first fetch fills shared static lists with post
 * details and sets the name, follower, following and post counts, and starts a background download
 * of the profile picture, which is cropped to a circle. The second fetch collects media URLs into
 * the list behind the grid, and tapping a grid cell opens that post by its id from the first list.
 * Follow and unfollow buttons swap visibility and send a request, and bottom-bar buttons open the
 * other main screens.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FleekUserProfileActivity extends Activity implements View.OnClickListener {

	ImageView back, add, setting, forward, cross, refress, home, search,
			camera, message, home1, search1, message1, profile, profile1,
			color, color1, color2, color3, color4, menu_img, micro_img1,
			camera_img1, video_img, video_img1, micro_img, camera_img,
			camera_img2, pro_img, follow, follow1;

	/**
	 * Profile picture URL written by the first fetch and read by MyImg_show when its background
	 * work runs, so each task loads whatever value the field holds at that moment.
	 */
	String mediastr;
	private Bitmap[] thumbnails;
	private boolean[] thumbnailsselection;
	private String[] arrPath;
	private ImageAdapter imageAdapter;
	File[] listFile;

	TextView title, life_txt, follow_no, post_no, pro_txt, time, upload_time,
			edit_txt, pro_name_txt, tag_txt, fleek_no, press, timer_txt;
	private int count;
	String user = Bravilio.user_name;
	private String data;
	GridView grid_lay, grid_lay1;
	LinearLayout life, tag, progress_layout;
	/**
	 * Parallel lists: index i in fleekid, media, type, user_name, datetime, full_name, profile_pic
	 * and user_id describes the same post. Being static, they outlive this screen and are shared
	 * by every instance, which is why onCreate clears them before fetching.
	 */
	public static ArrayList<String> fleekid = new ArrayList<String>();
	public static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> type = new ArrayList<String>();
	public static ArrayList<String> user_name = new ArrayList<String>();
	public static ArrayList<String> datetime = new ArrayList<String>();
	public static ArrayList<String> like_count = new ArrayList<String>();
	public static ArrayList<String> comment_count = new ArrayList<String>();
	public static ArrayList<String> full_name = new ArrayList<String>();
	public static ArrayList<String> profile_pic = new ArrayList<String>();
	/**
	 * total_post, following_count and follower_count receive one value per response in onCreate,
	 * so only index 0 is read there.
	 */
	public static ArrayList<String> total_post = new ArrayList<String>();
	public static ArrayList<String> following_count = new ArrayList<String>();
	public static ArrayList<String> follower_count = new ArrayList<String>();
	public static ArrayList<String> user_id = new ArrayList<String>();
	/**
	 * thumb holds the media URLs shown by the grid adapter; f holds file names read from external
	 * storage for ImageAdapter.
	 */
	ArrayList<String> thumb, f = new ArrayList<String>();
	/**
	 * Snapshot of index 0 of the lists, that is, the first post and the profile totals, used for
	 * display and logging.
	 */
	String NAME, POST, F_NAME, PRO_PIC, MEDIA, FLEEK_ID, TYPE, FOLLOWER,
			FOLLOWING, DATE, USER_ID;
	boolean toggle = false;
	/**
	 * profile_user_id comes from the "fleekid_user" extra and stays null if the intent has no
	 * extras, in which case it is sent as the text "null" in the request URLs.
	 */
	String fleek_nameuser, profile_user_id, fleek_user_pic;

	/**
	 * Builds the screen, wires the action bar and buttons, then starts both profile fetches and
	 * sets up navigation; the fetch callbacks update views later when the responses arrive.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fleek_user_profile);

		/****************************** actionbar creation *************************************/

		ActionBar actionbar = getActionBar();
		// A custom action bar layout replaces the default title; DISPLAY_SHOW_CUSTOM must be set
		// or the custom view is not drawn.
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		// inflating our action bar layout
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		/********************************* intilizing imageview ***********************************/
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

		home1 = (ImageView) findViewById(R.id.home1);
		search1 = (ImageView) findViewById(R.id.search1);
		message1 = (ImageView) findViewById(R.id.message1);
		profile1 = (ImageView) findViewById(R.id.profile1);

		color = (ImageView) findViewById(R.id.color);
		color1 = (ImageView) findViewById(R.id.color1);
		color2 = (ImageView) findViewById(R.id.color2);
		color3 = (ImageView) findViewById(R.id.color3);
		color4 = (ImageView) findViewById(R.id.color4);
		life_txt = (TextView) findViewById(R.id.life_txt);
		follow_no = (TextView) findViewById(R.id.follow_no);
		post_no = (TextView) findViewById(R.id.post_no);
		pro_txt = (TextView) findViewById(R.id.pro_txt);
		pro_name_txt = (TextView) findViewById(R.id.pro_name_txt);
		time = (TextView) findViewById(R.id.time);
		upload_time = (TextView) findViewById(R.id.upload_time);
		pro_img = (ImageView) findViewById(R.id.pro_img);
		follow=(ImageView) findViewById(R.id.follow);
		follow1=(ImageView) findViewById(R.id.following);
		fleek_no = (TextView) findViewById(R.id.fleek_no);
		progress_layout = (LinearLayout) findViewById(R.id.progress_layout);

		grid_lay = (GridView) findViewById(R.id.grid_lay);

		// Only the back button and title are visible in the top bar on this screen; the other
		// action icons are hidden.
		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		cross.setVisibility(View.INVISIBLE);
		setting.setVisibility(View.INVISIBLE);
		refress.setVisibility(View.INVISIBLE);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			profile_user_id = b.getString("fleekid_user");
			System.out.println("profile_user_id" + profile_user_id);
		}

		/**************************** fleekdetail api ******************************/
		for (ArrayList<String> list : Arrays.asList(fleekid, media, type, user_name, datetime, full_name,
				profile_pic, user_id, total_post, following_count, follower_count)) list.clear();

		// The lists are emptied just above, so the callback below appends to a clean set and index
		// 0 is this user's first post rather than one left from an earlier visit.
		FetchData fetchData = new FetchData(
				FleekUserProfileActivity.this);
		fetchData.response = new FetchListener() {
			@Override
			public void fetchFinish(String output) {
				try {

					JSONObject result = new JSONObject(output);
					// Each element of "post" is one post; a missing key throws JSONException,
					// which stops the loop and shows the error message, leaving the lists filled
					// only up to the failing element.
					JSONArray res = result.getJSONArray("post");
					for (int i = 0; i < res.length(); i++) {
						JSONObject temp2 = res.getJSONObject(i);
						fleekid.add(temp2.getString("fleek_id"));
						media.add(temp2.getString("media"));
						type.add(temp2.getString("type"));
						user_name.add(temp2.getString("user"));
						System.out.println("user_name" + temp2.getString("user"));
						datetime.add(temp2.getString("datetime"));
						full_name.add(temp2.getString("full_name"));
						System.out
								.println("full_name" + temp2.getString("full_name"));
						profile_pic.add(temp2.getString("profile_pic"));
						user_id.add(temp2.getString("user_id"));
						// Title and name are rewritten for every post, so the last post's
						// full_name is what stays on screen.
						title.setText(temp2.getString("full_name"));
						pro_name_txt.setText(temp2.getString("full_name"));
						mediastr = temp2.getString("profile_pic");
						// One picture download starts per post, each reading mediastr when it runs
						// rather than the value set in this iteration.
						new MyImg_show().execute();
					}

					// The totals sit at the top level of the response, not inside each post, so
					// they are added once per response.
					total_post.add(result.getString("total_post"));
					following_count.add(result.getString("following_count"));
					follower_count.add(result.getString("follower_count"));

					// Reading index 0 here is safe because exactly one value was just added to
					// each totals list above.
					FOLLOWER = follower_count.get(0);
					FOLLOWING = following_count.get(0);
					POST = total_post.get(0);
					// a user with no fleeks has no first fleek
					if (!fleekid.isEmpty()) {
						NAME = user_name.get(0);
						F_NAME = full_name.get(0);
						PRO_PIC = profile_pic.get(0);
						FLEEK_ID = fleekid.get(0);
						MEDIA = media.get(0);
						TYPE = type.get(0);
						DATE = datetime.get(0);
						USER_ID = user_id.get(0);
					}
					// The fleek_no view shows the follower count and follow_no shows the following
					// count.
					fleek_no.setText(FOLLOWER);
					follow_no.setText(FOLLOWING);
					post_no.setText(POST);

					System.out.println("value of string" + NAME + "\n"
							+ FOLLOWER + "\n" + FOLLOWING + "\n" + POST + "\n"
							+ PRO_PIC + "\n" + MEDIA);
				} catch (JSONException e) {
					e.printStackTrace();
					Bravilio.showMessage(FleekUserProfileActivity.this, "Unable to fetch data from server");
				}
			}
		};
		// The request URL pairs the API base with the profile user id; both fetches in onCreate
		// use this same URL.
		Bravilio.executeFetchUrl(
				fetchData,
				Bravilio.api + "get_my_fleek.php?refresh=1&page=1&user_id=" + profile_user_id);
		profile1.setVisibility(View.VISIBLE);
		color4.setVisibility(View.VISIBLE);
		// Follow hides the follow button, shows the following button and sends set_follow with the
		// viewed user and the current user as follower.
		follow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				follow.setVisibility(View.INVISIBLE);
				follow1.setVisibility(View.VISIBLE);
				final UploadData uploadData = new UploadData(
						FleekUserProfileActivity.this);
				uploadData
						.execute(Bravilio.api + "set_follow.php?user_id="
								+ profile_user_id
								+ "&follower_id=" + Bravilio.user_id);
				
				// FOLLOWING holds the following count from the first fetch, or null if that
				// response has not arrived yet.
				String foll = FOLLOWING;
				System.out.println("foll value" + foll);
					String foll1 = foll;

					if (foll1 == foll) {

						upload_time.setText(foll);
					}
				  if (TextUtils.equals(foll, "Y")) {
					follow.setVisibility(View.VISIBLE);
					follow1.setVisibility(View.INVISIBLE);
				}
				// The toast listener is attached only after execute has been called on the task.
				uploadData.response = new UploadListener() {
					
					@Override
					public void processFinish(String output) {
						
						Toast.makeText(FleekUserProfileActivity.this, "Request for follow...", Toast.LENGTH_LONG).show();
					}
				};	
				
			}
		});
		
		// Unfollow reverses the button swap and sends unfollow with the viewed user as
		// following_id and the current user as user_id.
		follow1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				follow.setVisibility(View.VISIBLE);
				follow1.setVisibility(View.INVISIBLE);
				final UploadData uploadData = new UploadData(
						FleekUserProfileActivity.this);
				uploadData
						.execute(Bravilio.api + "unfollow.php?following_id="
								+ profile_user_id
								+ "&user_id=" + Bravilio.user_id);
				String foll = FOLLOWING;
				System.out.println("foll value" + foll);
				
					String foll1 = foll;

					if (foll1 == foll) {

						upload_time.setText(foll);
					}
				 else
					 if (TextUtils.equals(foll, "N")) {
						follow.setVisibility(View.INVISIBLE);
						follow1.setVisibility(View.VISIBLE);
					}
				 uploadData.response = new UploadListener() {
					
					@Override
					public void processFinish(String output) {
						
						Toast.makeText(FleekUserProfileActivity.this, "Request for follow...", Toast.LENGTH_LONG).show();
					}
				};	
			}
		});
		
		/********************* get_my fleek api for images *********************************/
		
		
		thumb = new ArrayList<String>();
		// Second fetch of the same URL, used only to collect each post's media URL into thumb for
		// the grid.
		FetchData fetchData1 = new FetchData(
				FleekUserProfileActivity.this);
		fetchData1.response = new FetchListener() {
			@Override
			public void fetchFinish(String output) {
				try {
					JSONObject data = new JSONObject(output);
					JSONArray res = data.getJSONArray("post");
					 for(int i=0; i<res.length(); i++){
							JSONObject json_obj = res.getJSONObject(i);
							// The grid adapter wraps this same thumb list, so after the loop a
							// notifyDataSetChanged call is enough to redraw the grid with the new
							// entries.
							thumb.add(json_obj.getString("media"));
							System.out.println("thum"+thumb);
						}
					((FleekUserprofileadapter) grid_lay.getAdapter()).notifyDataSetChanged();
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		Bravilio.executeFetchUrl(
				fetchData1,
				Bravilio.api + "get_my_fleek.php?refresh=1&page=1&user_id=" + profile_user_id);
		// The adapter receives the thumb list itself, so later additions from the fetch callback
		// show up without creating a new adapter.
		grid_lay.setAdapter(new FleekUserprofileadapter(FleekUserProfileActivity.this, thumb));
		grid_lay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(FleekUserProfileActivity.this, Fleek_FeedActivity.class);
				// Grid position indexes fleekid, which the first fetch fills from the same post
				// list, so cell i opens post i.
				intent.putExtra("fleek_id", fleekid.get(position));
				 startActivity(intent);
			}
		});
		
		/*************************** perform home button navigation ****************************/
		// adding click listener to home button so when user click on it; it
		// should show FleekFeedActivity

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FleekUserProfileActivity.this,
						FleekFeedActivity.class);
				startActivity(i);
			}
		});

		/*************************** perform search button navigation ****************************/
		// adding click listener to search button so when user click on it; it
		// should show SearchFleekPost

		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FleekUserProfileActivity.this,
						SearchFleekPost.class);
				startActivity(i);
			}
		});

		/*************************** perform camera button navigation ****************************/
		// adding click listener to camera button so when user click on it; it
		// should show CameraActivity_bravilio

		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FleekUserProfileActivity.this,
						CameraActivity_bravilio.class);
				startActivity(i);
			}
		});

		/*************************** perform message button navigation ****************************/
		// adding click listener to message button so when user click on it; it
		// should show FleektivityActivity

		message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FleekUserProfileActivity.this,
						FleektivityActivity.class);
				startActivity(i);
			}
		});

		/*************************** perform profile button navigation ****************************/
		// profile button does nothing on this screen

		profile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		/******************************* perform back button navigation *********************************/

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FleekUserProfileActivity.this.finish();

			}
		});

	}

	/*************************** fetch data from sdcard ************************************/
	public void getFromSdcard() {

		// Collects names from the BraviLio/images folder on external storage into f, the list
		// behind ImageAdapter. listFiles returns null if the folder is missing or unreadable, and
		// the loop would then throw.
		File file = new File(Environment.getExternalStorageDirectory(),
				"/BraviLio/images/");

		String filename = null;
		for (File f1 : file.listFiles()) {

			if (f1.isFile())
				filename = f1.getName();
			f.add(filename);

		}
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the same size holding only the pixels inside a circle
	 * centred on the image, with radius half the width; a null input gives null. For a 100x100
	 * bitmap the circle is centred at (50,50) with radius 50, and the corners become transparent.
	 */
	public Bitmap circleImage(Bitmap bitmap) {
		Bitmap output = null;
		if (bitmap != null) {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(output);

			final int color = 0xFF424242;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());

			paint.setAntiAlias(true);
			// Clears the new bitmap to fully transparent so everything outside the circle stays
			// see-through.
			canvas.drawARGB(0, 00, 0, 0);
			paint.setColor(color);
			// The circle is drawn first as the mask; its grey colour never shows, because SRC_IN
			// uses only the mask's alpha.
			canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
					bitmap.getWidth() / 2, paint);

			// keep only the part of the bitmap inside the circle
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			// With SRC_IN, source pixels are kept only where the circle was drawn, so the bitmap
			// appears cropped to the circle.
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}
		return output;
	}

	/**
	 * The activity is registered as a click listener type, but every button has its own listener,
	 * so this handler does nothing.
	 */
	@Override
	public void onClick(View v) {
	}

	/**************************************
	 * imageadapter method to set thumbnails
	 *********************************************/

	public class ImageAdapter extends BaseAdapter {

		/************* ImageAdapter Constructor ***********************/
		private LayoutInflater mInflater;

		/**
		 * The inflater is fetched once here and reused for every grid cell.
		 */
		public ImageAdapter() {
			mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		/**************** imageadapter method to set count number of thumbnails till ************/
		@Override
		public int getCount() {
			// One cell per file name in f, so the count is zero until getFromSdcard has filled it.
			return f.size();
		}

		@Override
		public Object getItem(int position) {
			// Items are identified by position alone; the backing data is read straight from f in
			// getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/** ******************************
		 * set thumbnails in gallery icon
		 *****************************/

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			// Recycled cells keep their ViewHolder in the tag, so the thumbnail view is looked up
			// only when a cell is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = mInflater
						.inflate(R.layout.gallaryitem, null);
				holder.imageview = (ImageView) convertView
						.findViewById(R.id.thumbImage);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each cell decodes the full image file from storage on the UI thread every time it is
			// bound; decodeFile returns null for unreadable files, leaving the cell blank.
			String path = Environment.getExternalStorageDirectory()
					+ "/BraviLio/images/" + f.get(position);
			Bitmap myBitmap = BitmapFactory.decodeFile(path);
			holder.imageview.setImageBitmap(myBitmap);

			return convertView;
		}
	}

	/**
	 * Holds the thumbnail view of one grid cell so a recycled cell avoids another findViewById.
	 */
	class ViewHolder {
		ImageView imageview;

	}

	/**
	 * Fetches a URL off the UI thread behind a modal progress dialog, then parses "post" into the
	 * shared static lists.
	 */
	private class GetDataTask extends AsyncTask<String, Void, Boolean> {
		ProgressDialog dialog;
		private String data;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = new ProgressDialog(FleekUserProfileActivity.this);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {

			try {
				// Only urls[0] is used; any further arguments are ignored.
				HttpGet httpget = new HttpGet(urls[0]);
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(httpget);

				int status = response.getStatusLine().getStatusCode();
				System.out.println("status value" + status);
				// The body is read only for HTTP 200; any other status, or an IOException, falls
				// through to return false.
				if (status == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();

					InputStream in = entity.getContent();
					BufferedReader br = new BufferedReader(
							new InputStreamReader(in));
					String line;
					StringBuffer sb = new StringBuffer("");
					// Each line gets the platform line separator appended, because readLine strips
					// the original line endings.
					final String NL = System.getProperty("line.separator");
					while ((line = br.readLine()) != null) {
						sb.append(line + NL);
					}
					in.close();
					data = sb.toString();
					System.out.println("data---" + data);
					return true;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			// false makes onPostExecute show the error toast instead of parsing.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			dialog.cancel();
			if (!result) {
				Toast.makeText(getApplicationContext(),
						"Unable to fetch data from server", Toast.LENGTH_LONG)
						.show();
			} else {
				try {

					// Unlike the fetch in onCreate, the totals here are read from inside each
					// post, so every list grows by one entry per post.
					JSONArray temp = (JSONArray) new JSONObject(data).get("post");
					int dLength = temp.length();
					for (int i = 0; i < dLength; i++) {
						System.out.println("enter");
						JSONObject temp2 = temp.getJSONObject(i);
						fleekid.add(temp2.getString("fleek_id"));
						media.add(temp2.getString("media"));
						type.add(temp2.getString("type"));
						user_name.add(temp2.getString("user"));
						datetime.add(temp2.getString("datetime"));
						like_count.add(temp2.getString("like_count"));
						comment_count.add(temp2
								.getString("comment_count"));
						full_name.add(temp2.getString("full_name"));
						profile_pic
								.add(temp2.getString("profile_pic"));
						total_post.add(temp2.getString("total_post"));
						following_count.add(temp2
								.getString("following_count"));
						follower_count.add(temp2
								.getString("follower_count"));
						user_id.add(temp2.getString("user_id"));

						// The snapshot is refreshed on every iteration but always reads index 0,
						// so it keeps the first post's values.
						FOLLOWER = follower_count.get(0);
						FOLLOWING = following_count.get(0);
						POST = total_post.get(0);
						NAME = user_name.get(0);
						F_NAME = full_name.get(0);
						PRO_PIC = profile_pic.get(0);
						FLEEK_ID = fleekid.get(0);
						MEDIA = media.get(0);
						TYPE = type.get(0);
						DATE = datetime.get(0);
						USER_ID = user_id.get(0);

					}
				} catch (JSONException e) {

				}
			}
		}

	}

	/**
	 * Downloads the picture at mediastr in the background, crops it to a circle and puts it in
	 * pro_img.
	 */
	public class MyImg_show extends AsyncTask<Void, Void, String> {
		Bitmap bm;
		 ProgressDialog progressDialog;
		 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(FleekUserProfileActivity.this);
		 progressDialog.setCancelable(true);
		}

		@Override
		public String doInBackground(Void... args) {
			try { 
				// A malformed or null URL string throws MalformedURLException, which is caught
				// below and leaves bm null.
				URL url = new URL(mediastr);
				InputStream in;
				try {
					in = url.openStream();
					// decodeStream returns null if the data is not a decodable image, which later
					// keeps the progress layout visible.
					bm = BitmapFactory.decodeStream(in);
					in.close();
					System.out.println("BITMAPFILE"+bm);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The result string is unused; the bitmap is passed to onPostExecute through the bm
			// field instead.
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			// circleImage returns null for a null input, so a failed download leaves bm null and
			// the progress layout stays visible.
			bm = circleImage(bm);
			if(bm !=null)
			{
				
				progress_layout.setVisibility(View.INVISIBLE);
			}
			// The image is set even when bm is null, which clears whatever pro_img showed before.
			pro_img.setImageBitmap(bm);

			System.out.println("bm image =" + bm);
		}
	}

}
