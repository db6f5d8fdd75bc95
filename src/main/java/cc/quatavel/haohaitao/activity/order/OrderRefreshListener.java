/*
 * Ties the pull gestures to paging: pulling down resets the fragment to page 1 and pulling up
 * moves to the next page. Both then call loadOrders, whose callback replaces or appends rows
 * according to that page.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.ListView;

import com.insark.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.insark.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener<ListView> {
  final OrderListFragment fragment;

  OrderRefreshListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.page = 1;
    fragment.loadOrders();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.page += 1;
    fragment.loadOrders();
  }
}
