/*
 * Shows one row per user in inflate_notification through Adapter_Notification.row, with the full
 * name and picture and with the text and time left blank. full_names backs the adapter and sets
 * the row count.
 */
package com.bravilio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class Custom_Adapter_Get_All_User extends ArrayAdapter<String> {

	private final SearchListView context;
	ArrayList<String> user_ids, full_names, pictures;

	public Custom_Adapter_Get_All_User(SearchListView context, ArrayList<String> user_ids,
			ArrayList<String> full_names, ArrayList<String> pictures) {
		super(context, R.layout.inflate_notification, full_names);
		this.context = context;
		this.user_ids = user_ids;
		this.full_names = full_names;
		this.pictures = pictures;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The empty strings clear any text and time that a recycled row still shows.
		return Adapter_Notification.row(context, R.layout.inflate_notification, view,
				full_names.get(position), "", "", pictures.get(position));
	}
}
