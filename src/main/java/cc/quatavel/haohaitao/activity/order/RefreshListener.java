/*
 * Turns a pull-up on the detail list into a request for the next page of recommended goods.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Pull-up on the detail loads the next page of recommended goods (the only mode it enables).
 */
class RefreshListener implements OnRefreshListener<ListView> {
	final OrderDetailActivity activity;

	RefreshListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter rises before the request; RecommendGoodsCallback lowers it again if the
		// request fails.
		activity.page++;
		activity.loadRecommendGoods();
	}
}
