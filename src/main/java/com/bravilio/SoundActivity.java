/*
 * Settings screen titled Sound that shows an on/off choice as two pairs of images and swaps their
 * visibility on tap. The shared custom action bar layout is reused with only the back arrow and
 * title shown, and back closes the screen. The choice is held only in which images are visible, so
 * it is not saved and resets when the screen is recreated.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

public class SoundActivity extends Activity implements OnClickListener{
	ImageView back, add, forward, cross, video_img, video_img1,
	micro_img, micro_img1, camera_img, camera_img1, camera_img2,menu_img,setting,refress,on_btn,on_btn1,off_btn,off_btn1;
	
	TextView title,press,timer_txt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_activity);
		
		// Custom Action bar 
		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView  = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);
		
		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		cross = (ImageView) findViewById(R.id.cross);
		title = (TextView) findViewById(R.id.title_txt);
		refress = (ImageView) findViewById(R.id.refress);		
		// on_btn with off_btn, and on_btn1 with off_btn1, form the two display states; after any
		// tap exactly one pair is visible.
		on_btn = (ImageView) findViewById(R.id.on_btn);
		on_btn1 = (ImageView) findViewById(R.id.on_btn1);
		off_btn = (ImageView) findViewById(R.id.off_btn);
		off_btn1 = (ImageView) findViewById(R.id.off_btn1);	
		
		
		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		title.setText("Sound");
		cross.setVisibility(View.INVISIBLE);	
		setting.setVisibility(View.INVISIBLE);
		refress.setVisibility(View.INVISIBLE);
		
		
		on_btn.setOnClickListener(this);
		off_btn.setOnClickListener(this);			
		on_btn1.setOnClickListener(this);
		off_btn1.setOnClickListener(this);
		
		// Handled by its own listener, so the back arrow never reaches the toggle logic in
		// onClick.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
 }
	@Override
	public void onClick(View v) {
		// on_btn and off_btn lead to the same state, as do on_btn1 and off_btn1, so tapping either
		// image of the visible pair flips the whole display to the other pair.
		if(v==on_btn){
			on_btn.setVisibility(View.INVISIBLE);
			on_btn1.setVisibility(View.VISIBLE);
			off_btn.setVisibility(View.INVISIBLE);
			off_btn1.setVisibility(View.VISIBLE);
		}
		if(v==on_btn1){
			on_btn.setVisibility(View.VISIBLE);
			on_btn1.setVisibility(View.INVISIBLE);
			off_btn.setVisibility(View.VISIBLE);
			off_btn1.setVisibility(View.INVISIBLE);
		}
		if(v==off_btn){			
			on_btn.setVisibility(View.INVISIBLE);
			on_btn1.setVisibility(View.VISIBLE);
			off_btn.setVisibility(View.INVISIBLE);
			off_btn1.setVisibility(View.VISIBLE);	
		}
		if(v==off_btn1){
			on_btn.setVisibility(View.VISIBLE);
			on_btn1.setVisibility(View.INVISIBLE);
			off_btn.setVisibility(View.VISIBLE);
			off_btn1.setVisibility(View.INVISIBLE);
		}		
	}
}
