/*
 * Shows a screen of ten filter rows, each previewing the same image whose file path arrives in the
 * launching intent's "Image" extra. onCreate inflates the layout and installs a custom action bar
 * in which only the title and a right-hand close icon stay visible. It then decodes the image once
 * and hands that one bitmap to all ten preview views. Each row has a pair of check views that swap
 * visibility when tapped and write the shared Bravilio.isCheck flag, and each row layout flips the
 * activity's toggle field. Tapping the close icon reaches this class's own onClick, which finishes
 * the activity.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;

/**
 * The activity is itself the click listener only for cross_right; every other clickable view gets
 * its own anonymous listener in onCreate.
 */
public class ManageFilterActivity extends Activity implements OnClickListener {

	TextView title, press, next, timer_txt;
	/**
	 * check1..check10 are the unchecked faces and check_1..check_10 the checked faces of the ten
	 * rows; a tap on either face of a pair swaps which one is visible.
	 */
	ImageView back, add, setting, forward, cross, menu_img, micro_img,
			micro_img1, cross_right, img1, img2, img3, img4, img5, img6, img7,
			img8, img9, img10, check_1, check_2, check_3, check_4, check_5,
			check_6, check_7, check_8, check_9, check_10, check1, check2,
			check3, check4, check5, check6, check7, check8, check9, check10,
			manage_img, img, video_img, video_img1, camera_img, camera_img1,
			camera_img2;
	/**
	 * Decoded once in onCreate and shared by all ten preview views; it stays null when the file is
	 * missing, and BitmapFactory.decodeFile also returns null when it cannot decode the file.
	 */
	Bitmap myBitmap;
	String img_sour;
	File imgFile;
	ToggleButton line_img, line_img1, line_img2;
	/**
	 * Starts true and is negated by a tap on any of the ten row layouts, so the rows share one
	 * flag: tapping row 1 and then row 5 goes true, false, true.
	 */
	boolean toggle = true;
	RelativeLayout menu_lay1, menu_lay2, menu_lay3, menu_lay4, menu_lay5,
			menu_lay6, menu_lay7, menu_lay8, menu_lay9, menu_lay10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the findViewById lookups below, which would
		// otherwise return null.
		setContentView(R.layout.manage_filter_activity);

		// The theme must provide an action bar, since the result is used with no null check.
		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		// setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so the
		// standard title and home area are turned off and only the custom view is shown.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		// Activity.findViewById searches the whole window, so these ids resolve whether they sit
		// in the content layout or in the custom action bar view attached just above.
		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		cross = (ImageView) findViewById(R.id.cross);
		title = (TextView) findViewById(R.id.title_txt);
		next = (TextView) findViewById(R.id.next_txt);
		cross_right = (ImageView) findViewById(R.id.cross_right);
		menu_lay1 = (RelativeLayout) findViewById(R.id.menu_lay1);
		menu_lay2 = (RelativeLayout) findViewById(R.id.menu_lay2);
		menu_lay3 = (RelativeLayout) findViewById(R.id.menu_lay3);
		menu_lay4 = (RelativeLayout) findViewById(R.id.menu_lay4);
		menu_lay5 = (RelativeLayout) findViewById(R.id.menu_lay5);
		menu_lay6 = (RelativeLayout) findViewById(R.id.menu_lay6);
		menu_lay7 = (RelativeLayout) findViewById(R.id.menu_lay7);
		menu_lay8 = (RelativeLayout) findViewById(R.id.menu_lay8);
		menu_lay9 = (RelativeLayout) findViewById(R.id.menu_lay9);
		menu_lay10 = (RelativeLayout) findViewById(R.id.menu_lay10);
		check1 = (ImageView) findViewById(R.id.check1);
		check_1 = (ImageView) findViewById(R.id.check_1);
		check2 = (ImageView) findViewById(R.id.check2);
		check_2 = (ImageView) findViewById(R.id.check_2);
		check3 = (ImageView) findViewById(R.id.check3);
		check_3 = (ImageView) findViewById(R.id.check_3);
		check4 = (ImageView) findViewById(R.id.check4);
		check_4 = (ImageView) findViewById(R.id.check_4);
		check5 = (ImageView) findViewById(R.id.check5);
		check_5 = (ImageView) findViewById(R.id.check_5);
		check6 = (ImageView) findViewById(R.id.check6);
		check_6 = (ImageView) findViewById(R.id.check_6);
		check7 = (ImageView) findViewById(R.id.check7);
		check_7 = (ImageView) findViewById(R.id.check_7);
		check8 = (ImageView) findViewById(R.id.check8);
		check_8 = (ImageView) findViewById(R.id.check_8);
		check9 = (ImageView) findViewById(R.id.check9);
		check_9 = (ImageView) findViewById(R.id.check_9);
		check10 = (ImageView) findViewById(R.id.check10);
		check_10 = (ImageView) findViewById(R.id.check_10);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);
		img8 = (ImageView) findViewById(R.id.img8);
		img9 = (ImageView) findViewById(R.id.img9);
		img10 = (ImageView) findViewById(R.id.img10);

		// Hides every header control except the title and the right-hand close icon.
		back.setVisibility(View.INVISIBLE);
		back.setVisibility(View.INVISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("Manage Filters");
		cross.setVisibility(View.INVISIBLE);
		setting.setVisibility(View.INVISIBLE);

		cross_right.setVisibility(View.VISIBLE);
		cross_right.setOnClickListener(this);

		// getStringExtra returns null when the extra is absent, and new File(null) throws
		// NullPointerException, so the launcher must always supply the "Image" path.
		img_sour = getIntent().getStringExtra("Image");

		imgFile = new File(img_sour);
		// When the file is absent, myBitmap keeps its prior value, null on a fresh activity, and
		// the ten views below are then given null, which leaves them without an image.
		if (imgFile.exists()) {
			myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			System.out.println("image=" + myBitmap);

		}

		// All ten views share one Bitmap instance, so the image is decoded and held in memory only
		// once.
		img1.setImageBitmap(myBitmap);
		img2.setImageBitmap(myBitmap);
		img3.setImageBitmap(myBitmap);
		img4.setImageBitmap(myBitmap);
		img5.setImageBitmap(myBitmap);
		img6.setImageBitmap(myBitmap);
		img7.setImageBitmap(myBitmap);
		img8.setImageBitmap(myBitmap);
		img9.setImageBitmap(myBitmap);
		img10.setImageBitmap(myBitmap);

		// Tapping an unchecked face shows the checked face and sets Bravilio.isCheck to true; its
		// partner below reverses both. All ten pairs write the same static flag, so it reflects
		// only the last tap: checking row 2 and then unchecking row 7 leaves it false while row 2
		// still looks checked.
		check1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check1.setVisibility(View.INVISIBLE);
				check_1.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		// Reverses the swap above and clears the shared flag.
		check_1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check1.setVisibility(View.VISIBLE);
				check_1.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check2.setVisibility(View.INVISIBLE);
				check_2.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check2.setVisibility(View.VISIBLE);
				check_2.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check3.setVisibility(View.INVISIBLE);
				check_3.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check3.setVisibility(View.VISIBLE);
				check_3.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check4.setVisibility(View.INVISIBLE);
				check_4.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check4.setVisibility(View.VISIBLE);
				check_4.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check5.setVisibility(View.INVISIBLE);
				check_5.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check5.setVisibility(View.VISIBLE);
				check_5.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check6.setVisibility(View.INVISIBLE);
				check_6.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check6.setVisibility(View.VISIBLE);
				check_6.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check7.setVisibility(View.INVISIBLE);
				check_7.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check7.setVisibility(View.VISIBLE);
				check_7.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check8.setVisibility(View.INVISIBLE);
				check_8.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check8.setVisibility(View.VISIBLE);
				check_8.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check9.setVisibility(View.INVISIBLE);
				check_9.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check9.setVisibility(View.VISIBLE);
				check_9.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		check10.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check10.setVisibility(View.INVISIBLE);
				check_10.setVisibility(View.VISIBLE);
				Bravilio.isCheck = true;
			}
		});

		check_10.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check10.setVisibility(View.VISIBLE);
				check_10.setVisibility(View.INVISIBLE);
				Bravilio.isCheck = false;
			}
		});

		// Each of the ten row layouts runs the same flip of the one shared toggle field.
		menu_lay1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});

		menu_lay10.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (toggle) {
					toggle = false;
				} else {
					toggle = true;
				}
			}
		});
	}

	/**
	 * Matches by reference, so only cross_right acts here; any other view routed to this listener
	 * is ignored.
	 */
	public void onClick(View v) {
		if (v == cross_right) {

			// Closes the screen without setting a result for the caller.
			finish();
		}
	}

}
