/*
 * Runs a search screen that shows either a grid of posts or a per-person list of posts, and it
 * also runs a people search. On start, and again when fleekpost is tapped, FetchData loads
 * get_fleekest.php into parallel lists that back the grid. Tapping fleeklist runs GetDataTask
 * against get_fleek_list.php, which fills the static per-person lists used by contact_list. The
 * search button runs SearchTask against search_tag_people.php, which fills the static *1 lists
 * shown in seach_list. Parallel lists share indexes, so entry i of each describes the same post or
 * person, and the public static ones are shared across instances.
 */
package com.bravilio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SearchFleekPost extends Activity implements OnClickListener {
	ImageView find_fleekers_btn, home, search, camera, message, profile, home1,
			search1, color, color1, color2, color3, color4, profile1, message1,
			img_search;
	LinearLayout fleekpost, fleeklist;
	ImageView fleek_img, fleek_list_img,
			fleek_list_img1, fleek_img1;
	/**
	 * Copied once when the activity is built, so a later change to Bravilio.user_id is not seen
	 * here; the list request in onClick uses this copy while the other requests read
	 * Bravilio.user_id directly.
	 */
	String userid = Bravilio.user_id;
	EditText search_tx;
	/**
	 * Raw response body written by SearchTask or GetDataTask on their background thread and parsed
	 * in onPostExecute on the UI thread; both tasks share this one field.
	 */
	public String data;
	ListView contact_list, fleek_list, seach_list,listview;
	private ImageAdapter imageAdapter;
	GridView grid_lay;
	private String[] arrPath;
	private boolean[] thumbnailsselection;
	private int count;
	private Bitmap[] thumbnails;
	File[] listFile;
	/**
	 * Media values shown by the grid; index i here matches id_user and fleek_id at index i,
	 * because all three are appended in the same loop.
	 */
	ArrayList<String> thumb = new ArrayList<String>();
	Custom_Adapter_Search adapter1;
	/**
	 * Filled by GetDataTask: username, user_id, profilepic and following get one entry per person,
	 * while fleekid, media and type get exactly four entries per person.
	 */
	public static ArrayList<String> username = new ArrayList<String>();
	public static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> fleekid = new ArrayList<String>();

	/**
	 * Search results, cleared and refilled by each SearchTask; entry i across all four lists
	 * describes the same person.
	 */
	public static ArrayList<String> username1 = new ArrayList<String>();
	public static ArrayList<String> user_id1 = new ArrayList<String>();
	public static ArrayList<String> fleekid1 = new ArrayList<String>();
	public static ArrayList<String> post_count1 = new ArrayList<String>();
	public static ArrayList<String> profilepic1 = new ArrayList<String>();

	public static ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> type = new ArrayList<String>();
	public static ArrayList<String> following = new ArrayList<String>();
	public static ArrayList<String> profilepic = new ArrayList<String>();
	ArrayList<String> id_user = new ArrayList<String>();
	ArrayList<String> fleek_id = new ArrayList<String>();

	ArrayList<String> iduser = new ArrayList<String>();
	ArrayList<String> user_name = new ArrayList<String>();
	ArrayList<String> profile_pic = new ArrayList<String>();
	/**
	 * File names collected by getFromSdcard; ImageAdapter's count is its size.
	 */
	ArrayList<String> f = new ArrayList<String>();
	custom_fleek_post adapter;
	String name_user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fleek_post_activity);
		// The view fields stay null until Uiview assigns them, so it must run before search1,
		// color1 or grid_lay are used.
		Uiview();
		search1.setVisibility(View.VISIBLE);
		color1.setVisibility(View.VISIBLE);
		thumb = new ArrayList<String>();
		FetchData fetchData_one;
		fetchData_one = new FetchData(SearchFleekPost.this);
		// The listener appends to the same thumb instance that the GridAdapter below is built
		// over, so notifyDataSetChanged alone shows the new items.
		fetchData_one.response = new FetchListener() {

			@Override
			public void fetchFinish(String output) {

				try {
					JSONArray res;
					JSONObject object;

					object = new JSONObject(output);
					res = object.getJSONArray("post");
					for (int i = 0; i < res.length(); i++) {

						JSONObject json_obj = res.getJSONObject(i);
						thumb.add(json_obj.getString("media"));
						id_user.add(json_obj.getString("user_id"));
						fleek_id.add(json_obj.getString("fleek_id"));

					}
					((GridAdapter) grid_lay.getAdapter()).notifyDataSetChanged();

				} catch (JSONException e) {
					e.printStackTrace();
					// A missing "post" key or a bad entry stops the loop; entries added before the
					// failure stay in the lists and stay shown.
					Bravilio.showMessage(SearchFleekPost.this, "Unable to fetch data from server");
				}

			}
		};
		Bravilio.executeFetchUrl(
				fetchData_one,
				Bravilio.api + "get_fleekest.php?refresh=0&page=1&user_id="
						+ Bravilio.user_id);

		grid_lay.setAdapter(new GridAdapter(SearchFleekPost.this, thumb));
		grid_lay.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent i = new Intent(SearchFleekPost.this,
						Fleek_FeedActivity.class);
				Bundle b = new Bundle();
				// Grid position maps straight into fleek_id because both lists were filled in the
				// same order; the empty Bundle b adds no extras.
				i.putExtra("fleek_id", fleek_id.get(position));
				i.putExtras(b);
				SearchFleekPost.this.startActivity(i);

			}
		});

	}

	/**
	 * Binds every view field and wires click handlers; the search icon gets its own listener that
	 * starts SearchTask.
	 */
	private void Uiview() {
		find_fleekers_btn = (ImageView) findViewById(R.id.find_fleekers_btn);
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

		img_search = (ImageView) findViewById(R.id.img_search);
		img_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = search_tx.getText().toString();
				RelativeLayout midLayout=(RelativeLayout)findViewById(R.id.mid_lay);
				// The middle layout is hidden so the search list takes its place; nothing in this
				// class makes it visible again.
				midLayout.setVisibility(View.INVISIBLE);
				seach_list.setVisibility(View.VISIBLE);
				new SearchTask()
						.execute(Bravilio.api
								+ "search_tag_people.php?user_id=" + Bravilio.user_id
								+ "&text=" + Uri.encode(name));

			}
		});

		fleekpost = (LinearLayout) findViewById(R.id.fleek_post);
		fleeklist = (LinearLayout) findViewById(R.id.fleek_list);
		fleek_img = (ImageView) findViewById(R.id.fleek_img);
		fleek_img1 = (ImageView) findViewById(R.id.fleek_img1);
		fleek_list_img = (ImageView) findViewById(R.id.fleek_list_img);
		fleek_list_img1 = (ImageView) findViewById(R.id.fleek_list_img1);
		contact_list = (ListView) findViewById(R.id.contact_list);
		seach_list = (ListView) findViewById(R.id.seach_list);
		grid_lay = (GridView) findViewById(R.id.grid_lay);

		search_tx = (EditText) findViewById(R.id.search_tx);
		// These views route their clicks to onClick below; the other views get no click listener
		// here.
		fleekpost.setOnClickListener(this);
		fleeklist.setOnClickListener(this);

		home.setOnClickListener(this);
		search.setOnClickListener(this);
		camera.setOnClickListener(this);
		message.setOnClickListener(this);
		profile.setOnClickListener(this);

	}

	/**
	 * Compares the clicked view by identity against the fields set in Uiview; the checks are
	 * separate ifs, but a view can match only one of them.
	 */
	public void onClick(View v) {
		if (v == find_fleekers_btn) {
			Intent i = new Intent(SearchFleekPost.this,
					Follow_Fleekers_Activity.class);
			startActivity(i);
		}
		if (v == home) {
			Intent i = new Intent(SearchFleekPost.this, FleekFeedActivity.class);
			startActivity(i);
		}

		if (v == camera) {
			Intent i = new Intent(SearchFleekPost.this, CameraActivity_bravilio.class);
			startActivity(i);

		}
		if (v == message) {
			Intent i = new Intent(SearchFleekPost.this, FleektivityActivity.class);
			startActivity(i);

		}
		if (v == profile) {
			Intent i = new Intent(SearchFleekPost.this, ProfileActivity.class);
			startActivity(i);

		}
		if (v == fleekpost) {
			fleek_img.setVisibility(View.VISIBLE);
			fleek_img1.setVisibility(View.INVISIBLE);

			fleek_list_img.setVisibility(View.VISIBLE);
			fleek_list_img1.setVisibility(View.INVISIBLE);

			contact_list.setVisibility(View.INVISIBLE);
			grid_lay.setVisibility(View.VISIBLE);

			// Fresh list objects, not clear(): the new GridAdapter below is built over the new
			// thumb, the listener fills the new lists, and any adapter holding the old lists keeps
			// its old data.
			thumb = new ArrayList<String>();
			id_user = new ArrayList<String>();
			fleek_id = new ArrayList<String>();
			FetchData fetchData1;
			fetchData1 = new FetchData(SearchFleekPost.this);
			fetchData1.response = new FetchListener() {

				@Override
				public void fetchFinish(String output) {

					try {
						JSONArray res;
						JSONObject object;

						object = new JSONObject(output);
						res = object.getJSONArray("post");
						for (int i = 0; i < res.length(); i++) {

							JSONObject json_obj = res.getJSONObject(i);
							thumb.add(json_obj.getString("media"));
							System.out.println("media"
									+ json_obj.getString("media"));
							id_user.add(json_obj.getString("user_id"));
							fleek_id.add(json_obj.getString("fleek_id"));

						}
						((GridAdapter) grid_lay.getAdapter()).notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
						Bravilio.showMessage(SearchFleekPost.this, "Unable to fetch data from server");
					}

				}
			};
			Bravilio.executeFetchUrl(
					fetchData1,
					Bravilio.api + "get_fleekest.php?refresh=0&page=1&user_id="
							+ Bravilio.user_id);
			grid_lay.setAdapter(new GridAdapter(SearchFleekPost.this, thumb));
			grid_lay.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
					Intent i = new Intent(SearchFleekPost.this,
							Fleek_FeedActivity.class);
					Bundle b = new Bundle();
					i.putExtra("fleek_id", fleek_id.get(position));
					i.putExtras(b);
					SearchFleekPost.this.startActivity(i);

				}
			});
		}
		if (v == fleeklist) {

			fleek_img.setVisibility(View.INVISIBLE);
			fleek_img1.setVisibility(View.VISIBLE);

			fleek_list_img.setVisibility(View.INVISIBLE);
			fleek_list_img1.setVisibility(View.VISIBLE);
			// The static lists are replaced with empty ones because GetDataTask only appends;
			// anything still holding the old references keeps the old data.
			SearchFleekPost.username = new ArrayList<String>();
			SearchFleekPost.user_id = new ArrayList<String>();
			SearchFleekPost.media = new ArrayList<String>();
			SearchFleekPost.type = new ArrayList<String>();
			SearchFleekPost.following = new ArrayList<String>();
			SearchFleekPost.fleekid = new ArrayList<String>();
			SearchFleekPost.profilepic = new ArrayList<String>();
			System.out.println("user id" + userid);
			new GetDataTask().execute(Bravilio.api
					+ "get_fleek_list.php?refresh=0&page=1&my_id=" + userid);
			contact_list.setVisibility(View.VISIBLE);
			grid_lay.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Appends the names of entries found under BraviLio/images in external storage to f, one entry
	 * for each item that listFiles returns.
	 */
	public void getFromSdcard() {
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
	 * Decodes an image file downsampled by a power of two so that neither side drops below 70
	 * pixels. It uses two passes: the first reads only the size, and the second decodes with the
	 * chosen inSampleSize.
	 */
	public static Bitmap decodeAndResizeFile(File f) {

		Bitmap b = null;

		try {
			// Decode the image size.
			BitmapFactory.Options o = new BitmapFactory.Options();
			// Bounds-only decoding fills outWidth and outHeight without allocating pixel memory;
			// the stream is closed and reopened for the real decode.
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(f);
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			// Find the appropriate scale factor.
			final int REQUIRED_SIZE = 70;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Halves until one more halving would go under 70. Example for 1000x600: 500x300 with
			// scale 2, 250x150 with scale 4, 125x75 with scale 8; next 62 < 70, so the loop stops
			// and the image decodes at about 125x75.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// Decode with given scale factor.
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			in = new FileInputStream(f);
			b = BitmapFactory.decodeStream(in, null, o2);
			in.close();
		} catch (IOException e) {
		}
		// The result is null when an IOException is thrown, since the catch is empty, or when
		// BitmapFactory cannot decode the file.
		return b;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Hides the search indicator that onCreate made visible, after the default back handling.
		search1.setVisibility(View.INVISIBLE);
		color1.setVisibility(View.INVISIBLE);
	}

	/**
	 * Adapter over the file names in f; getItem and getItemId both return the position. getView
	 * inflates gallaryitem once per recycled view and keeps its ImageView in a ViewHolder tag.
	 */
	public class ImageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ImageAdapter() {
			mInflater = (LayoutInflater) SearchFleekPost.this
					.getSystemService(SearchFleekPost.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return f.size();
		}

		public Object getItem(int position) {

			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means there is no recycled row, so one is inflated and tagged;
			// otherwise the tag gives back the holder without another findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.gallaryitem, null);

				holder.imageview = (ImageView) convertView
						.findViewById(R.id.thumbImage);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String str = Environment.getExternalStorageDirectory()
					+ "/BraviLio/images/" + f.get(position);
			return convertView;
		}
	}

	class ViewHolder {
		ImageView imageview;
	}

	/**
	 * Downloads the search response in the background into data, then parses it on the UI thread
	 * and binds the results to seach_list.
	 */
	private class SearchTask extends AsyncTask<String, Void, Boolean> {
		ProgressDialog myDialog;

		@Override
		protected void onPreExecute() {
			// Show Progress Dialog
			super.onPreExecute();
			myDialog = new ProgressDialog(SearchFleekPost.this);
			// The dialog cannot be dismissed by the user; onPostExecute is the only place that
			// closes it.
			myDialog.setCancelable(false);
			myDialog.setCanceledOnTouchOutside(false);
			myDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {

			// Connect to Server and Fetch Contents
			try {
				HttpGet httpget = new HttpGet(urls[0]);
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse httpResponse = httpclient.execute(httpget);
				int responseCode = httpResponse.getStatusLine().getStatusCode();
				System.out.println("status value" + responseCode);
				// Any status other than 200 skips reading the body and returns false, which leads
				// to the error toast.
				if (responseCode == HttpStatus.SC_OK) {
					HttpEntity httpEntity = httpResponse.getEntity();
					InputStream is = httpEntity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is));
					StringBuffer sb = new StringBuffer("");
					String line = "";
					// Lines are rejoined with the platform separator, leaving a trailing separator
					// that JSON parsing ignores as whitespace.
					String NL = System.getProperty("line.separator");
					while ((line = reader.readLine()) != null) {
						sb.append(line + NL);
					}
					is.close();
					data = sb.toString();
					System.out.println("data---" + data);
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The dialog is closed before the branch, so it goes away on both success and failure.
			myDialog.cancel();
			if (!result) {
				Toast.makeText(
						SearchFleekPost.this.getApplicationContext(),
						"Unable to fetch data from server", Toast.LENGTH_LONG)
						.show();
			} else {

				try {
					JSONArray temp;
					temp = (JSONArray) new JSONObject(data).get("data");
					int dLength = temp.length();
					System.out.println("list  size" + dLength);
					// Cleared before filling so results of an earlier search do not remain; the
					// adapter below is built over these same static lists.
					SearchFleekPost.user_id1.clear();
					SearchFleekPost.username1.clear();
					SearchFleekPost.profilepic1.clear();
					SearchFleekPost.post_count1.clear();
					for (int i = 0; i < dLength; i++) {
						System.out.println("enter");
						JSONObject temp2 = temp.getJSONObject(i);
						SearchFleekPost.user_id1.add(temp2.getString("user_id"));
						SearchFleekPost.username1.add(temp2
								.getString("full_name"));
						SearchFleekPost.profilepic1.add(temp2
								.getString("profile_pic"));
						SearchFleekPost.post_count1.add(temp2
								.getString("post_count"));
					}

				} catch (JSONException jex) {
					// Do Nothing
				}
				// Built even after a JSON error, so it then shows whatever entries were added
				// before the failure.
				adapter1 = new Custom_Adapter_Search(SearchFleekPost.this,
						R.layout.custom_post_fleek, username1, profilepic1,
						user_id1, post_count1);
				seach_list.setAdapter(adapter1);
				adapter1.notifyDataSetChanged();

			}
		}

	}

	/**
	 * Fetches the per-person post list in the same way as SearchTask, then flattens each person's
	 * posts into the static lists and binds them to contact_list.
	 */
	private class GetDataTask extends AsyncTask<String, Void, Boolean> {
		ProgressDialog myDialog;

		@Override
		protected void onPreExecute() {
			// Show Progress Dialog
			super.onPreExecute();
			myDialog = new ProgressDialog(SearchFleekPost.this);
			myDialog.setCancelable(false);
			myDialog.setCanceledOnTouchOutside(false);
			myDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {

			// Connect to Server and Fetch Contents
			try {
				HttpGet httpget = new HttpGet(urls[0]);
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse httpResponse = httpclient.execute(httpget);
				int responseCode = httpResponse.getStatusLine().getStatusCode();
				System.out.println("status value" + responseCode);
				if (responseCode == HttpStatus.SC_OK) {
					HttpEntity httpEntity = httpResponse.getEntity();
					InputStream is = httpEntity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is));
					StringBuffer sb = new StringBuffer("");
					String line = "";
					String NL = System.getProperty("line.separator");
					while ((line = reader.readLine()) != null) {
						sb.append(line + NL);
					}
					is.close();
					data = sb.toString();
					System.out.println("data---" + data);
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			myDialog.cancel();
			if (!result) {
				Toast.makeText(
						SearchFleekPost.this.getApplicationContext(),
						"Unable to fetch data from server", Toast.LENGTH_LONG)
						.show();
			} else {

				try {
					JSONArray temp;
					temp = (JSONArray) new JSONObject(data).get("data");
					int dLength = temp.length();
					System.out.println("list  size" + dLength);
					// Each person adds one entry to the per-person lists and four to fleekid,
					// media and type, so person k's posts sit at indexes 4k to 4k+3. For example,
					// a person with 2 posts gets two real entries and then two "" entries.
					for (int i = 0; i < dLength; i++) {
						System.out.println("enter");
						JSONObject temp2 = temp.getJSONObject(i);
						SearchFleekPost.user_id.add(temp2.getString("user_id"));
						SearchFleekPost.username.add(temp2
								.getString("user_name"));
						SearchFleekPost.profilepic.add(temp2
								.getString("profile_pic"));
						SearchFleekPost.following.add(temp2
								.getString("following"));

						// Reads the same array element as temp2 again; its "post" array holds that
						// person's posts.
						JSONObject post = temp.getJSONObject(i);
						System.out.println("post" + post);
						JSONArray temp1 = post.getJSONArray("post");
						System.out.println("temp1" + temp1);
						// four slots a person, as a row shows them: the first four posts, "" for a slot with none
						for (int j = 0; j < Math.min(4, temp1.length()); j++) {
							JSONObject temp3 = temp1.getJSONObject(j);
							SearchFleekPost.fleekid.add(temp3
									.getString("fleek_id"));
							SearchFleekPost.media.add(temp3.getString("media"));
							SearchFleekPost.type.add(temp3.getString("type"));
							System.out.println("post value " + fleek_id
									+ " and " + media + " and " + type);
						}
						// Padding starts at the real post count, so with 4 or more posts it adds
						// nothing; with 1 post it adds three "" entries.
						for (int j = temp1.length(); j < 4; j++) {
							SearchFleekPost.fleekid.add("");
							SearchFleekPost.media.add("");
							SearchFleekPost.type.add("");
						}

					}

				} catch (JSONException jex) {
					// Do Nothing
				}
				// The adapter gets the static lists directly, so it sees whatever they hold when
				// it reads them.
				adapter = new custom_fleek_post(SearchFleekPost.this, username,
						user_id, fleekid, media, type, following, profilepic);
				contact_list.setAdapter(adapter);

			}
		}

	}

	/**
	 * Parses a user-list response into iduser, user_name and profile_pic, clearing them first so
	 * earlier results never mix in. Entries are added only when "response" equals "succes" exactly
	 * as spelled; otherwise the server's "message" is shown. A JSON error shows the not-connected
	 * toast.
	 */
	public void fetchFinish(String output) {

		iduser.clear();
		user_name.clear();
		profile_pic.clear();

		try {
			JSONObject object = new JSONObject(output);
			if (TextUtils.equals(object.getString("response"), "succes")) {
				JSONArray data = object.getJSONArray("data");

				for (int i = 0; i < data.length(); i++) {
					JSONObject c = data.getJSONObject(i);

					// These locals shadow the fields userid, username and profilepic only inside
					// this loop.
					String userid = c.getString("user_id");
					String username = c.getString("user_name");
					String profilepic = c.getString("profile_pic");

					iduser.add(userid);
					user_name.add(username);
					profile_pic.add(profilepic);
				}
			} else {
				String msg = object.getString("message");
				Bravilio.showMessage(SearchFleekPost.this, msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(SearchFleekPost.this,
					"Device not connected to Internet", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
