/*
 * Reads the three sign-up fields when the forward arrow is tapped and passes them on as extras,
 * also storing the user name in the shared Bravilio.user_name. The forgot text opens FogetActivity
 * instead. Nothing is checked here, so empty fields travel on as empty strings.
 */
package com.bravilio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

// sign up, step 1: e-mail, user name and password, carried on to SignupNextActivity
public class BraviLioActivity extends Activity implements OnClickListener {
	View back, forward;
	EditText mail_txt, user_txt, pass_txt;
	TextView forgot_txt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bravilio_activity);
		Bravilio.actionBar(this, "Sign Up");

		back = findViewById(R.id.back);
		forward = findViewById(R.id.forward);
		mail_txt = (EditText) findViewById(R.id.mail_txt);
		user_txt = (EditText) findViewById(R.id.user_txt);
		pass_txt = (EditText) findViewById(R.id.pass_txt);
		forgot_txt = (TextView) findViewById(R.id.forgot_txt);
		// actionBar has just hidden forward and made back finish the screen; this first step hides
		// back and shows forward again.
		back.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.VISIBLE);
		forward.setOnClickListener(this);
		forgot_txt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both checks run on every click; each view is a different object, so at most one matches.
		if (v == forward) {
			// Kept in the shared static as well as the extra; ProfileActivity later shows
			// Bravilio.user_name as the profile name.
			Bravilio.user_name = user_txt.getText().toString();
			Intent i = new Intent(this, SignupNextActivity.class);
			i.putExtra("mail_id", mail_txt.getText().toString());
			i.putExtra("user_name", Bravilio.user_name);
			i.putExtra("user_password", pass_txt.getText().toString());
			startActivity(i);
		}
		if (v == forgot_txt) {
			startActivity(new Intent(this, FogetActivity.class));
		}
	}
}
