/*
 * Builds follower rows over user_name, inflating a new row on every getView call and wiring its
 * follow image to a short toast. The constructor stores the given lists in static fields shared by
 * all instances. Each getView call then replaces those statics with the lists Datagetonfleek last
 * parsed.
 */
package com.bravilio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public class Custom_follower extends ArrayAdapter<String> implements OnClickListener {

	private final Activity context;
	
	public static ArrayList<String> fleekid = new ArrayList<String>();
	public static  ArrayList<String> media = new ArrayList<String>();
	public static ArrayList<String> type = new ArrayList<String>();
	public static ArrayList<String> user	= new ArrayList<String>();

	public static ArrayList<String> datetime = new ArrayList<String>();
	public static ArrayList<String> fleek_id = new ArrayList<String>();
	public static ArrayList<String> user_name = new ArrayList<String>();

	
	public Custom_follower(Activity context,int customFollowerAdpter, ArrayList<String> fleek_id, ArrayList<String> user_name ) {
		// The list passed to the ArrayAdapter constructor sets the row count, and reassigning the
		// static user_name later does not change it.
		super(context, R.layout.custom_follower_adpter, user_name);
		this.context=context;
		Custom_follower.fleek_id = fleek_id;
		Custom_follower.user_name = user_name;

	}
	
	@SuppressLint("ViewHolder")
	public View getView(int position,View view,ViewGroup parent) {
		LayoutInflater inflater=context.getLayoutInflater();
		// The recycled view is ignored, so every call inflates a new row.
		View rowView=inflater.inflate(R.layout.custom_follower_adpter, null,true);
		ImageView follow= (ImageView) rowView.findViewById(R.id.foll_img);		
		// These reads pick up whatever lists Datagetonfleek last built, replacing the
		// constructor's lists for every instance.
		fleek_id=Datagetonfleek.fleekid;
		user_name=Datagetonfleek.user_name;
		follow.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {
				// Only a toast is shown here, and no request is made.
				Toast.makeText(context,"Sending Request...", Toast.LENGTH_SHORT).show();
			}});
		
		return rowView;
	}
	@Override
	public void onClick(View v) {
		
	}

}
