/*
 * Post-signup screen that offers three ways to continue: find friends through Facebook, through
 * contacts, or skip. Skipping shows a dialog whose OK button only closes it and whose red Skip
 * button opens Follow_Fleekers_Activity. The user ID from the previous screen is read from the
 * Intent extra userid, while userid copies Bravilio.user_id when the activity object is created.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

public class SignupNexttwoActivity extends Activity implements OnClickListener{
	ImageView back, forward;
	TextView skip_txt, find_frnd, mob_name_txt;
	String userid = Bravilio.user_id;
	String userid1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signupnexttwo);
		// Custom Action bar 
		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView  = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);
		Uiview();
				
		userid1 = getIntent().getStringExtra("userid");
		System.out.println("value user id" +userid1);		
	}

	private void Uiview() {
		back = (ImageView) findViewById(R.id.back);
		forward = (ImageView) findViewById(R.id.forward);
		skip_txt = (TextView) findViewById(R.id.skip_txt);
		find_frnd = (TextView) findViewById(R.id.find_frnd);
		mob_name_txt = (TextView) findViewById(R.id.mob_name_txt);
		back.setVisibility(View.INVISIBLE);
		// Both arrows are hidden, so the user can move on only through the three text links.
		forward.setVisibility(View.INVISIBLE);
		skip_txt.setOnClickListener(this);
		find_frnd.setOnClickListener(this);
		mob_name_txt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		if(v == skip_txt){
			AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
			
			// These TextViews are never shown; they only hold the two strings joined into the
			// dialog message.
			TextView txt = new TextView(this);
			txt.setText("You Haven't Followed Anyone\n\n");
			txt.setTextColor(Color.BLACK);
			
			TextView txt1 = new TextView(this);
			txt1.setText("Your friends are sharing photos and videos on On Fleek. Follow them to see what they're sharing.");
			txt1.setTextColor(Color.BLACK);
			
			String st = txt.getText().toString();
			String st1 = txt1.getText().toString();
			
			System.out.println("syring value" +st+st1);
 
			// Setting Dialog Message
			alertDialog2.setMessage(st+st1);
			
			//dialog positive button
			SpannableStringBuilder builder1 = new SpannableStringBuilder();
			String red = "OK";
			// The span colours the whole label red: 0 to red.length() covers every character, 0 to
			// 2 for OK.
			SpannableString redSpannable = new SpannableString(red);
			redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, red.length(), 0);
			builder1.append(redSpannable);
			
			//dialog nagative button
			SpannableStringBuilder builder11 = new SpannableStringBuilder();
			String red1 = "Skip";
			SpannableString redSpannable1= new SpannableString(red1);
			redSpannable1.setSpan(new ForegroundColorSpan(Color.RED), 0, red1.length(), 0);
			builder11.append(redSpannable1);

			// Setting OK Button
			alertDialog2.setPositiveButton(builder1,
					new DialogInterface.OnClickListener() {
						// Empty, so the dialog closes on its own and the user stays on this
						// screen.
						public void onClick(DialogInterface dialog, int which) {
							 
						}
					});
			
			alertDialog2.setNegativeButton(builder11,
				    new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The dialog is dismissed before leaving, so it is not left attached
							// to this activity.
							dialog.cancel();
							Intent i = new Intent(SignupNexttwoActivity.this,Follow_Fleekers_Activity.class);
							startActivity(i);
						}
					});
			// Showing Alert Message
			alertDialog2.show();
		}
		// Separate ifs rather than else-if; at most one can match because each view is compared by
		// identity.
		if(v == find_frnd){
			Intent i = new Intent(this, FacebookActivity.class);
			startActivity(i);
		}
		if(v== mob_name_txt){
			Intent i = new Intent(this, ContactActivity.class);
			startActivity(i);
		}		
	}
}
