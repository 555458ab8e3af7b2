/*
 * Fills a list with one row per user, showing the full name and user name from parallel lists and
 * loading the profile picture from its URL in a background task. getView inflates a row, fills its
 * text by position and, when that position has a picture URL, starts a MyImg_show task that
 * captures the row's image and progress views. When the download ends, circleImage crops the
 * bitmap to a circle and the task places it in that row. The four lists are static, so each new
 * adapter replaces the data seen by every instance, and all of them are indexed by the same
 * position.
 */
package com.bravilio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Shareadapter extends ArrayAdapter<String> implements OnClickListener {
	/**
	 * Static, so every instance shares these; the constructor swaps in the caller's lists rather
	 * than filling these.
	 */
	public static ArrayList<String> user_id = new ArrayList<String>();
	public static ArrayList<String> user_name = new ArrayList<String>();
	public static ArrayList<String> profile_pic = new ArrayList<String>();
	public static ArrayList<String> full_name = new ArrayList<String>();
	String userid = Bravilio.user_id;
	LinearLayout progress_layout;
	ImageView person_img,check,check1;
	RelativeLayout fleek_choose_menu, customLay;

	String mediastr;
	String filePath, formattedDate;
	String flek_id;
	private final Activity context;

	
	/**
	 * The lists must be parallel and at least as long as sharefleek_str1, because that list sets
	 * the row count and getView indexes all four with the same position.
	 */
	public Shareadapter(Activity context, ArrayList<String> proimg_url, ArrayList<String> id_str, ArrayList<String> name_str,ArrayList<String> sharefleek_str1) {
		super(context, R.layout.lv_layout, sharefleek_str1);
		this.context = context;
		user_name = sharefleek_str1;
		profile_pic = proimg_url;
		user_id = id_str;
		full_name = name_str;
	}
	public int getPosition(String item) {
		return super.getPosition(item);
	}
	@SuppressLint("ViewHolder")
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call and the recycled view is ignored, so the fields
		// below always point at the newest row.
		View rowView = inflater.inflate(R.layout.lv_layout, null, true);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.tv_name);
		TextView txtTitle1 = (TextView) rowView.findViewById(R.id.tv_details);
		person_img = (ImageView) rowView.findViewById(R.id.iv_photo);
		check = (ImageView) rowView.findViewById(R.id.check);
		check1 = (ImageView) rowView.findViewById(R.id.check1);
		progress_layout = (LinearLayout) rowView.findViewById(R.id.progress_layout);
		// the listeners act on this row's views, not on whichever row was inflated last
		final ImageView rowCheck = check;
		final ImageView rowCheck1 = check1;

		txtTitle.setText(full_name.get(position));
		txtTitle1.setText(user_name.get(position));
		// An empty or null URL skips the download, and the row keeps the layout's default image
		// and progress view.
		if (!TextUtils.isEmpty(profile_pic.get(position))) {
			// mediastr must be set before the task is constructed, because MyImg_show copies it in
			// a field initializer.
			mediastr = profile_pic.get(position);
			System.out.println("image " + mediastr);
			MyImg_show profileasyncob = new MyImg_show();
			profileasyncob.execute();

		}
		// Tapping check keeps it shown and hides check1, and tapping check1 does the reverse. The
		// state lives only in the views, so a row rebuilt by getView starts from the layout's
		// defaults.
		check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rowCheck.setVisibility(View.VISIBLE);
				rowCheck1.setVisibility(View.INVISIBLE);
			}
		});
		check1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rowCheck.setVisibility(View.INVISIBLE);
				rowCheck1.setVisibility(View.VISIBLE);
			
			}
		});
	
		return rowView;
	}

	/**
	 * Downloads and decodes one profile picture off the main thread, then shows it cropped to a
	 * circle in the row it was created for.
	 */
	public class MyImg_show extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog;
		Bitmap bm;
		// url and row views are captured when the task is created
		final String imageUrl = mediastr;
		final ImageView imageView = person_img;
		final LinearLayout progressView = progress_layout;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);
		}

		@Override
		public String doInBackground(Void... arg0) {
			try {
				// On a bad URL or a read error bm stays null; decodeStream also yields null for
				// data it cannot decode.
				InputStream in = new URL(imageUrl).openStream();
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
			// circleImage returns null for a null input, so after a failed download the progress
			// view stays visible and the image is cleared.
			bm = circleImage(bm);
			if (bm != null) {
				progressView.setVisibility(View.INVISIBLE);				
			}			
			imageView.setImageBitmap(bm);
			System.out.println("bm image =" + bm);
		}
	}
	/**
	 * Returns a copy of source with everything outside a centred circle made transparent, or null
	 * when source is null.
	 */
	public Bitmap circleImage(Bitmap source) 
	 {
		
	    Bitmap outputBitmap = null;
	    if (source != null) {
	        int width = source.getWidth();
	        int height = source.getHeight();
	        outputBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
	        Canvas canvas = new Canvas(outputBitmap);

	        int color = 0xff424242;
	        Paint paint = new Paint();
	        Rect rect = new Rect(0, 0, width, height);

	        paint.setAntiAlias(true);
	        canvas.drawARGB(0, 0, 0, 0);
	        paint.setColor(color);

	        // The radius comes from the width alone. For a 100x100 source it is 50, a circle
	        // touching all four edges, while a source wider than it is tall gets a circle running
	        // past its top and bottom.
	        int radius = source.getWidth() / 2;
	        canvas.drawCircle(source.getWidth() / 2, source.getHeight() / 2, radius, paint);
	        // SRC_IN keeps source pixels only where the circle was already drawn, so the circle
	        // must be painted first.
	        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));	

	        // Draw the bitmap on the given canvas
	        canvas.drawBitmap(source, rect, rect, paint);
	    }
	    return outputBitmap;
	}
	@Override
	public void onClick(View v) {

	}

}
