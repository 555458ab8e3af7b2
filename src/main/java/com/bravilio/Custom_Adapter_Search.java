/*
 * Backs a search-result list with one row per entry in useridlist, filling each row with a name, a
 * post-count line and an image loaded through a bitmap cache. The four lists passed to the
 * constructor are read in parallel by position, so index i of each must describe the same user.
 * The Cache is taken from RetainCache and is created only when none is stored there yet, so later
 * adapters reuse the same one.
 */
package com.bravilio;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Custom_Adapter_Search extends BaseAdapter{
	Context context;
	ArrayList<String> user_name=new ArrayList<String>();
	ArrayList<String> imageList=new ArrayList<String>();
	ArrayList<String> useridlist=new ArrayList<String>();
	ArrayList<String> post_count_list=new ArrayList<String>();
	private Cache mCache;

	LayoutInflater mInflater;
	public Custom_Adapter_Search(Context context, int someEmptyLayoutId,ArrayList<String> user_name, ArrayList<String> imageList, ArrayList<String> useridlist,ArrayList<String> post_count_list) 
	{
		mInflater= LayoutInflater.from(context);
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// memClass is the per-app memory class; with 64 the size passed to Cache is 1024*1024*64/8
		// = 8388608.
		int memClass = activityManager.getMemoryClass();
		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = 1024 * 1024 * memClass / 8;
		final RetainCache cache = RetainCache.getOrCreateRetainableCache();
		mCache = cache.mRetainedCache;
		// A new Cache is built only when the retained slot is empty, and it is stored back so the
		// next adapter finds it.
		if (null == mCache) {
			mCache = new Cache(cacheSize, 100, 100);
			cache.mRetainedCache = mCache;
		}
		this.context = context;
		this.user_name = user_name;
		this.imageList = imageList;
		this.useridlist = useridlist;
		this.post_count_list = post_count_list;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		System.out.println("userid1"+this.useridlist);
	}

	@Override
	public int getCount() {
		// The row count follows useridlist, so user_name, imageList and post_count_list must be at
		// least as long, or get(position) in getView throws IndexOutOfBoundsException.
		return useridlist.size();
	}

	@Override
	public Object getItem(int position) {
		return useridlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	Dialog dialog;
	ImageButton yes,no;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{

		View vi = convertView;
		ViewHolder holder;
		// A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
		// run only when a fresh row is inflated.
		if(convertView == null) 
		{ 
			holder = new ViewHolder(); 	
			vi = mInflater.inflate(R.layout.custom_post_fleek, null); 
			holder.name = (TextView) vi.findViewById(R.id.on_fleek_id); 
			holder.secondname= (TextView) vi.findViewById(R.id.on_fleek_pop); 
			holder.postcount=(TextView) vi.findViewById(R.id.on_fleek_pop);
			holder.on_fleek_note=(TextView) vi.findViewById(R.id.on_fleek_note);
			holder.Img=(ImageView) vi.findViewById(R.id.on_fleek_img);

			vi.setTag(holder); 
		}
		else 
		{ 
			holder=(ViewHolder)vi.getTag();

		}
		// secondname and postcount point at the same TextView, so this clear must stay ahead of
		// the post-count text set two lines down, or the count would be blanked.
		holder.secondname.setText("");
		holder.on_fleek_note.setText("");
		holder.postcount.setText("post  "+post_count_list.get(position));

		holder.name.setText(user_name.get(position));
		// The shared cache receives this row's imageList entry and the target ImageView.
		mCache.loadBitmap(this.context, imageList.get(position), holder.Img);

		// index keeps the last position passed to getView, which is not necessarily a row that is
		// still on screen.
		index=position;
		System.out.println("positin"+position);


		return vi;
	}
	static	class ViewHolder 
	{
		ImageView Img,btnAdd;
		TextView name,secondname,postcount,on_fleek_note;
		ImageView delete_friend;
	}
	String message;
	int index;
}
