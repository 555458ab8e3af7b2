/*
 * Small working replacement of the pull-to-refresh library's base view: it wraps a refreshable
 * view and, when the user pulls up past the end of it, calls onRefresh once until
 * onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		/**
		 * Only pull-up here; the library also has pull-down, both and disabled modes.
		 */
		PULL_UP_TO_REFRESH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T refreshableView;
	private Mode mode;
	private OnRefreshListener<T> listener;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	/** True when the view shows its last item in full, so a pull up may refresh. */
	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mode == Mode.PULL_UP_TO_REFRESH
				&& !refreshing && listener != null
				&& downY - event.getY() > 48 * getResources().getDisplayMetrics().density
				&& isReadyForPullUp()) {
			// Fires mid-move past 48dp with no loading view; the library fires on release.
			refreshing = true;
			listener.onRefresh(this);
		}
		return super.dispatchTouchEvent(event);
	}
}
