// Stand-in for the com.insark.mylibrary UI library: a LinearLayout holding a refreshable view;
// pulling down at its top asks for a refresh (no header animations).
package com.insark.mylibrary.widget.pullrefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public interface OnRefreshListener<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final int touchSlop;
	private OnRefreshListener<T> listener;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = false;
	private boolean refreshing;
	private boolean loading;
	private float downY;
	private boolean pulled;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its start, so a downward drag is a pull. */
	protected abstract boolean isReadyForPullDown();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void onPullDownRefreshComplete() {
		refreshing = false;
	}

	public void onPullUpRefreshComplete() {
		loading = false;
	}

	public void doPullRefreshing(final boolean refreshing, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (refreshing) {
					PullToRefreshBase.this.refreshing = true;
					if (listener != null)
						listener.onPullDownToRefresh(PullToRefreshBase.this);
				}
			}
		}, delayMillis);
	}

	/** Asks for the next page, called by subclasses when the end of the content shows. */
	protected void pullUp() {
		if (pullLoadEnabled && !loading && listener != null) {
			loading = true;
			listener.onPullUpToRefresh(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getY() - downY > touchSlop && isReadyForPullDown())
				pulled = true;
			break;
		case MotionEvent.ACTION_UP:
			if (pulled && pullRefreshEnabled && !refreshing && listener != null) {
				refreshing = true;
				listener.onPullDownToRefresh(this);
			}
			pulled = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			pulled = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
