/*
 * Posts the new password to update_profile.php through UploadData and reacts to the reply text. A
 * reply containing "success" shows a toast and closes the screen. Any other reply, including the
 * empty string FetchData gives on failure, shows the not-connected message.
 */
package com.bravilio;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

// a new password for the signed-in user
public class Changepassword extends Activity {
	EditText new_pass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepassword);
		Bravilio.actionBar(this, "Change Password");
		new_pass = (EditText) findViewById(R.id.new_pass);
		findViewById(R.id.save_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new task is made on every tap because an AsyncTask runs only once; the box is
				// read at tap time, and an empty box is sent as an empty value.
				UploadData upload = new UploadData(Changepassword.this);
				upload.response = new UploadListener() {
					@Override
					public void processFinish(String output) {
						if (output.contains("success")) {
							Bravilio.showMessage(Changepassword.this, "Password changed");
							finish();
						} else {
							Bravilio.showMessage(Changepassword.this, "you are not connected to internet");
						}
					}
				};
				// the password goes in the posted body, out of the url
				upload.execute(Bravilio.api + "update_profile.php?user_id=" + Bravilio.user_id, "password="
						+ Uri.encode(new_pass.getText().toString()));
			}
		});
	}
}
