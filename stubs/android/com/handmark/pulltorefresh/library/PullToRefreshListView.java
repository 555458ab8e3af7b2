/*
 * Small working replacement of the pull-to-refresh library's list: a ListView inside
 * PullToRefreshBase.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		// Plain ListView; the library's also gets loading header and footer views.
		return new ListView(context);
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView list = refreshableView;
		int count = list.getCount();
		if (count == 0) {
			return true;
		}
		return list.getLastVisiblePosition() == count - 1
				&& list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight();
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}
}
