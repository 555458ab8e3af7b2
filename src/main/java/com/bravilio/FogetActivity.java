/*
 * Lets the user request a password reset by e-mail. The send button URL-encodes the typed address,
 * sends it to login_forget_pass.php through UploadData, and closes the screen.
 */
package com.bravilio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FogetActivity extends Activity implements OnClickListener {
	EditText forget;
	String EMAIL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.foget_activity);

		forget = (EditText) findViewById(R.id.forget);
		TextView send = (TextView) findViewById(R.id.send);

		send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					EMAIL = URLEncoder.encode(forget.getText().toString(),
							"UTF-8");
					Toast.makeText(getApplicationContext(),
							"Send to email address...", Toast.LENGTH_SHORT)
							.show();
					UploadData uploadData = new UploadData(FogetActivity.this);
					uploadData
							.execute(Bravilio.api + "login_forget_pass.php?email="
									+ EMAIL);

					// Get response from the server
					uploadData.response = new UploadListener() {

						@Override
						public void processFinish(String output) {

							Toast.makeText(FogetActivity.this,
									"Request for follow...", Toast.LENGTH_LONG)
									.show();

						}

					};

					// The screen closes right after the request starts, without waiting for the
					// server's answer.
					finish();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void onClick(View v) {

	}

}
