/*
 * Preload Videos screen: it configures the shared action bar with a back icon and a title, then
 * registers this activity as the click listener for four image views. The views form two display
 * states, one showing on_btn and off_btn and the other showing on_btn1 and off_btn1, and onClick
 * switches between them. The choice is held only in view visibility and is not saved or sent
 * anywhere.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Preloadvideo extends Activity   implements View.OnClickListener {

	ImageView add, setting, forward, cross, back, refress, menu_img,
			camera_img, video_img, micro_img, camera_img1, video_img1,
			micro_img1, camera_img2, off_btn, off_btn1, on_btn, on_btn1;
	TextView press, timer_txt, title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preload_video);

		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		cross = (ImageView) findViewById(R.id.cross);
		title = (TextView) findViewById(R.id.title_txt);
		refress = (ImageView) findViewById(R.id.refress);
		
		off_btn = (ImageView) findViewById(R.id.off_btn);
		off_btn1 = (ImageView) findViewById(R.id.off_btn1);
		on_btn = (ImageView) findViewById(R.id.on_btn);
		on_btn1 = (ImageView) findViewById(R.id.on_btn1);
		
		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("Preload Videos");
		cross.setVisibility(View.INVISIBLE);
		setting.setVisibility(View.INVISIBLE);
		refress.setVisibility(View.INVISIBLE);
		
		off_btn.setOnClickListener(this);
		off_btn1.setOnClickListener(this);
		on_btn.setOnClickListener(this);
		on_btn1.setOnClickListener(this);
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * on_btn and off_btn both switch to the on_btn1/off_btn1 state, and on_btn1 and off_btn1 both
	 * switch back. For example, tapping on_btn hides on_btn and off_btn, then tapping off_btn1
	 * restores them, so every tap flips the visible pair.
	 */
	@Override
	public void onClick(View v) {
		// Four independent if blocks compare identity with ==; v is a single view, so at most one
		// of them runs.
		if(v==on_btn) {
			
			on_btn.setVisibility(View.INVISIBLE);
			on_btn1.setVisibility(View.VISIBLE);
			off_btn.setVisibility(View.INVISIBLE);
			off_btn1.setVisibility(View.VISIBLE);
		}
		
		if(v==on_btn1) {
			
			on_btn.setVisibility(View.VISIBLE);
			on_btn1.setVisibility(View.INVISIBLE);
			off_btn.setVisibility(View.VISIBLE);
			off_btn1.setVisibility(View.INVISIBLE);
		}
		
		if(v==off_btn) {
			
			on_btn.setVisibility(View.INVISIBLE);
			on_btn1.setVisibility(View.VISIBLE);
			off_btn.setVisibility(View.INVISIBLE);
			off_btn1.setVisibility(View.VISIBLE);
		}
		
		if(v==off_btn1) {
			
			on_btn.setVisibility(View.VISIBLE);
			on_btn1.setVisibility(View.INVISIBLE);
			off_btn.setVisibility(View.VISIBLE);
			off_btn1.setVisibility(View.INVISIBLE);
		}
		
	}

}
