/*
 * Screen that reads every contact from the device's contacts provider and lists each one with its
 * name, photo and one phone number. ListViewContactsLoader queries all contacts sorted by display
 * name off the main thread. It looks up each contact's data rows for phone numbers and a photo,
 * writes any photo to a PNG in the cache directory, and appends one row per contact to
 * mMatrixCursor. onPostExecute swaps that cursor into the SimpleCursorAdapter that onCreate built
 * empty. Tapping a row shows its name and number in a toast, and the bar buttons only navigate or
 * finish.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class ContactList extends Activity implements View.OnClickListener {
	ListView lstContacts;
	ImageView add, back, home, search, camera, message, profile, setting;
	TextView title, learn_txt, allow_txt, cancel_txt;
	SimpleCursorAdapter mAdapter;
	/**
	 * In-memory cursor filled by the loader. Its _id column is required by the cursor adapter, and
	 * the contact id is stored there as a string.
	 */
	MatrixCursor mMatrixCursor;
	ImageView forward;
	RelativeLayout cont_view_option, cont_list_view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_activity);
		ActionBar actionbar = getActionBar();
		getActionBar().setIcon(R.drawable.ic_back_btn);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
		actionbar.setCustomView(cView);

		Uiview();

		mMatrixCursor = new MatrixCursor(new String[] { "_id", "name", "photo",
				"details" });

		// The adapter starts with a null cursor, so the list stays empty until the loader swaps
		// one in. The name, photo and details columns map in order to tv_name, iv_photo and
		// tv_details.
		mAdapter = new SimpleCursorAdapter(getBaseContext(),
				R.layout.lv_layout, null, new String[] { "name", "photo",
						"details" },
				new int[] { R.id.tv_name, R.id.iv_photo, R.id.tv_details }, 0);

		lstContacts = (ListView)findViewById(R.id.contact_list);
		lstContacts.setAdapter(mAdapter);
		

		// Loading starts on every onCreate, whether or not allow is tapped, and appends rows to
		// the cursor created just above.
		ListViewContactsLoader listViewContactsLoader = new ListViewContactsLoader();
		listViewContactsLoader.execute();

		lstContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the tapped contact's name and number
				Cursor contact = (Cursor) parent.getItemAtPosition(position);
				// getItemAtPosition returns the adapter's cursor moved to the tapped row, so its
				// columns can be read directly.
				Toast.makeText(ContactList.this, "Deatls " + contact.getString(contact.getColumnIndex("name"))
						+ " " + contact.getString(contact.getColumnIndex("details")),
						Toast.LENGTH_LONG).show();
			}
		});
	}

	private class ListViewContactsLoader extends
			AsyncTask<Void, Void, Cursor> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(ContactList.this);
			progressDialog.show();
			// The dialog can be dismissed by the user, but dismissing it does not stop the
			// loading.
			progressDialog.setCancelable(true);

		}

		@Override
		protected Cursor doInBackground(Void... params) {
			Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;

			String sortOrder = ContactsContract.Contacts.DISPLAY_NAME
					+ " ASC ";

			// A null projection returns all columns. One more provider query runs per contact
			// below, so the cost grows with the number of contacts.
			Cursor contactsCursor = getContentResolver().query(contactsUri,
					null, null, null, sortOrder);

			// When there are no contacts the loop is skipped and the returned cursor has no rows.
			if (contactsCursor.moveToFirst()) {
				do {
					long contactId = contactsCursor
							.getLong(contactsCursor
									.getColumnIndex("_ID"));

					Uri dataUri = ContactsContract.Data.CONTENT_URI;

					// Data rows of every kind for this contact are returned here, and the loop
					// filters them by MIMETYPE.
					Cursor dataCursor = getContentResolver().query(dataUri,
							null,
							ContactsContract.Data.CONTACT_ID + "=" + contactId,
							null, null);

					String displayName = "";
					String mobilePhone = "";
					String homePhone = "";
					String workPhone = "";
					// The default photo value is a drawable resource id written as a string.
					// SimpleCursorAdapter's image binding first tries a value as an integer
					// resource, and otherwise treats it as a URI, which is how the file path set
					// below is shown.
					String photoPath = String.valueOf(R.drawable.loader);
					byte[] photoByte = null;

					if (dataCursor.moveToFirst()) {
						// The display name is read from the first data row, since Data rows expose
						// the contact's display name column.
						displayName = dataCursor
								.getString(dataCursor
										.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						do {
							// Get Phone Numbers
							if (dataCursor
									.getString(
											dataCursor
													.getColumnIndex(ContactsContract.Data.MIMETYPE))
									.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
								int type = dataCursor
										.getInt(dataCursor
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

								// Only mobile, home and work numbers are kept. When a contact has
								// two numbers of the same type, the later row overwrites the
								// earlier one.
								switch (type) {
								case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
									mobilePhone = dataCursor
											.getString(dataCursor
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									break;
								case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
									homePhone = dataCursor
											.getString(dataCursor
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									break;

								case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
									workPhone = dataCursor
											.getString(dataCursor
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									break;
								}
							}

							// Get Photos
							if (dataCursor
									.getString(
											dataCursor
													.getColumnIndex(ContactsContract.Data.MIMETYPE))
									.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
								// Get Image
								photoByte = dataCursor
										.getBlob(dataCursor
												.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
								if (photoByte != null) {
									// The photo blob is decoded and re-encoded as PNG at quality
									// 100 into a file named after the contact id, e.g. contact 42
									// gives wpta_42.png in the cache directory. Reloading
									// therefore overwrites the same file.
									Bitmap bitmap = BitmapFactory
											.decodeByteArray(photoByte, 0,
													photoByte.length);

									// Get Cache Dir Path
									File cacheDirectory = getBaseContext()
											.getCacheDir();

									// Temporary file to store the contact image
									File tmpFile = new File(cacheDirectory
											.getPath() + "/wpta_" + contactId
											+ ".png");

									// The FileOutputStream to the temporary
									// file
									try (FileOutputStream fOutStream = new FileOutputStream(
												tmpFile)) {

										// Write the bitmap data into the
										// temporary file
										bitmap.compress(
												Bitmap.CompressFormat.PNG, 100,
												fOutStream);

										fOutStream.flush();
										fOutStream.close();

									} catch (Exception e) {
										// A write failure is only printed, and photoPath is still
										// set to the file path afterwards.
										e.printStackTrace();
									}

									// Update the path with the path of the
									// temporary file
									photoPath = tmpFile.getPath();
								}
							}
						} while (dataCursor.moveToNext());

						String details = "";

						// Concatenate the available phone numbers
						if (homePhone != null && !homePhone.equals("")) {
							details = details + homePhone;
						}
						if (mobilePhone != null && !mobilePhone.equals("")) {
							details = details + mobilePhone;
						}
						if (workPhone != null && !workPhone.equals("")) {
							details = details + workPhone;
						}

						// Add contact to the Cursor, preferring mobile, then home, then work number
						if(TextUtils.isEmpty(mobilePhone)){
						if(!TextUtils.isEmpty(homePhone))
						mMatrixCursor
								.addRow(new Object[] { Long
										.toString(contactId),
										displayName, photoPath, homePhone });
						else{
							// When a contact has neither a mobile nor a home number, its row uses
							// workPhone, which may be empty, so a contact with no kept number
							// still appears.
							mMatrixCursor
							.addRow(new Object[] { Long
									.toString(contactId),
									displayName, photoPath, workPhone });
							
						}
						
						
						}
						else{
						mMatrixCursor
								.addRow(new Object[] { Long
										.toString(contactId),
										displayName, photoPath, mobilePhone });
						}

					}
					// The data cursor is closed for every contact. A contact with no data rows
					// gets no list row.
					dataCursor.close();
				} while (contactsCursor.moveToNext());
			}
			contactsCursor.close();

			return mMatrixCursor;
		}

		protected void onPostExecute(Cursor result) {
			// The check is needed because the user may already have dismissed the cancelable
			// dialog.
			if (progressDialog.isShowing())
				progressDialog.dismiss();

			// swapCursor installs the filled cursor and leaves the earlier one open. The earlier
			// one is the initial null.
			mAdapter.swapCursor(result);
		}
	}

	private void Uiview() {
		cont_view_option = (RelativeLayout) findViewById(R.id.cont_view_option);
		cont_list_view = (RelativeLayout) findViewById(R.id.cont_list_view);
		back = (ImageView) findViewById(R.id.back);
		add = (ImageView) findViewById(R.id.add);
		setting = (ImageView) findViewById(R.id.setting);
		forward = (ImageView) findViewById(R.id.forward);
		title = (TextView) findViewById(R.id.title_txt);
		home = (ImageView) findViewById(R.id.home);
		search = (ImageView) findViewById(R.id.search);
		camera = (ImageView) findViewById(R.id.camera);
		message = (ImageView) findViewById(R.id.message);
		profile = (ImageView) findViewById(R.id.profile);
		learn_txt = (TextView) findViewById(R.id.learn_txt);
		allow_txt = (TextView) findViewById(R.id.allow_txt);
		cancel_txt = (TextView) findViewById(R.id.cancel_txt);

		back.setVisibility(View.VISIBLE);
		add.setVisibility(View.INVISIBLE);
		forward.setVisibility(View.INVISIBLE);
		title.setVisibility(View.VISIBLE);
		setting.setVisibility(View.VISIBLE);
		// The title here is "Contact", while the server-backed screen uses "Contacts".
		title.setText("Contact");
		cont_view_option.setVisibility(View.VISIBLE);
		cont_list_view.setVisibility(View.VISIBLE);

		back.setOnClickListener(this);
		add.setOnClickListener(this);
		home.setOnClickListener(this);
		search.setOnClickListener(this);
		camera.setOnClickListener(this);
		message.setOnClickListener(this);
		profile.setOnClickListener(this);
		setting.setOnClickListener(this);
		allow_txt.setOnClickListener(this);
		cancel_txt.setOnClickListener(this);
		learn_txt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		// Unlike back and cancel, the navigation buttons leave this activity on the back stack.
		if (v == home) {
			Intent i=new Intent(this,FleekFeedActivity.class);
			startActivity(i);

		}
		if (v == search) {
			Intent i=new Intent(this,FleekingActivity.class);
			startActivity(i);
		}
		if (v == camera) {
			Intent i=new Intent(this,CameraActivity_bravilio.class);
			startActivity(i);
		}

		if (v == message) {
			Toast.makeText(getBaseContext(), "Click for message...",
					Toast.LENGTH_SHORT).show();
		}

		if (v == profile) {
			Intent i=new Intent(this,ProfileActivity.class);
			startActivity(i);
		}
		// Allow only swaps which panels are visible, because loading already began in onCreate.
		if (v == allow_txt) {
			cont_view_option.setVisibility(View.INVISIBLE);
			cont_list_view.setVisibility(View.VISIBLE);
		}
		if (v == cancel_txt) {
			finish();
		}
	}

}
