/*
 * Binds four parallel string lists to list rows, one entry per notification. getView takes the
 * entry at its position from each list and passes them to the static row helper. That helper
 * inflates a row only when no recycled view is given, then sets three texts and starts the picture
 * load. names is the adapter's own item list, so it sets the row count, and the other three lists
 * must be at least as long.
 */
package com.bravilio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

// a row a notification: who, what, when, with the person's picture
public class Adapter_Notification extends ArrayAdapter<String> {

	private final Activity context;
	private final int layout;
	ArrayList<String> names, pictures, notifications, times;

	public Adapter_Notification(Activity context, int layout, ArrayList<String> names,
			ArrayList<String> pictures, ArrayList<String> notifications, ArrayList<String> times) {
		// names backs the adapter, so getCount follows its size; pictures, notifications and times
		// are only indexed, and a shorter one makes getView throw IndexOutOfBoundsException.
		super(context, layout, names);
		this.context = context;
		this.layout = layout;
		this.names = names;
		this.pictures = pictures;
		this.notifications = notifications;
		this.times = times;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The same position indexes all four lists, so they must stay aligned entry for entry.
		return row(context, layout, view, names.get(position), notifications.get(position),
				times.get(position), pictures.get(position));
	}

	// fills an inflate_notification row; the other list adapters show their rows with it too
	static View row(Activity context, int layout, View view, String name, String text, String time,
			String picture) {
		if (view == null) {
			// A recycled view is reused as it is, and its texts and picture are overwritten below.
			view = context.getLayoutInflater().inflate(layout, null);
		}
		((TextView) view.findViewById(R.id.row_name)).setText(name);
		((TextView) view.findViewById(R.id.row_text)).setText(text);
		((TextView) view.findViewById(R.id.row_time)).setText(time);
		// The loader drawable shows until the picture arrives, and the cache's url tag keeps a
		// recycled row from getting its old picture late.
		new ImageLoader(context).DisplayImage(picture, R.drawable.loader,
				(ImageView) view.findViewById(R.id.row_img));
		return view;
	}
}
