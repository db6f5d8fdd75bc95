/*
 * Handles one page of recommended goods under the order detail, sharing page, items, adapter and
 * refreshListView with OrderDetailActivity and RefreshListener. On success a page is appended,
 * with page 1 replacing the list, and on failure the page counter steps back.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.insark.mylibrary.net.NetCallback;

import java.util.Collections;

/**
 * Adds a page of recommended goods below the detail; pull-up stays on while pages remain.
 */
class RecommendGoodsCallback implements NetCallback {
	final OrderDetailActivity activity;

	RecommendGoodsCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public boolean onGoodsLoaded(String url, GoodList list, AjaxStatus status) {
		// Page 1 comes with every reload of the detail and replaces the list.
		if (activity.page == 1) {
			activity.items.clear();
		}
		// Goods are appended in reply order to the list the adapter shows, which then redraws.
		Collections.addAll(activity.items, list.getGoodsArray());
		activity.adapter.notifyDataSetChanged();
		// Pull-up stays on while more goods exist: with total 25 and page size 10, page 2 covers
		// 20 < 25 and stays on, while page 3 covers 30 and turns it off.
		activity.refreshListView.setMode(list.getTotalCount() > list.getPage() * list.getPageSize()
				? Mode.PULL_FROM_END : Mode.DISABLED);
		// Both paths end the pull indicator, or it would keep spinning.
		activity.refreshListView.onRefreshComplete();
		return false;
	}

	public boolean onGoodsFailed(String url, GoodList list, AjaxStatus status) {
		// The same page is asked for again on the next pull.
		activity.page--;
		activity.refreshListView.onRefreshComplete();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		// The reply object must be a GoodList, or this cast throws.
		return onGoodsLoaded(url, (GoodList) object, status);
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onGoodsFailed(url, (GoodList) object, status);
	}
}
