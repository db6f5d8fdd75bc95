/*
 * Applies one page of orders to OrderListFragment. It ends both pull animations, moves the time of
 * already loaded rows forward, and decides whether a further page can be pulled. It then replaces
 * or appends rows and refreshes the adapter, selection, pay button and empty view. On failure only
 * the pull animations are ended.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.OrderList;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetCallback;

class OrderListCallback implements NetCallback {
  final OrderListFragment fragment;

  OrderListCallback(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onOrdersLoaded(String url, OrderList object, AjaxStatus status) {
    fragment.refreshListView.onPullDownRefreshComplete();
    fragment.refreshListView.onPullUpRefreshComplete();
    // For later pages the old rows stay in the list, so their server time is moved forward by the
    // locally counted seconds; page 1 replaces every row, so it needs no adjustment.
    if (object.getPage()!=1) {
      // advance the time of already loaded orders by the seconds elapsed since they were fetched
      for (int i = 0; i < fragment.orders.size(); i++)
        fragment.orders.get(i).setNowTime(fragment.orders.get(i).getNowTime() + fragment.elapsedSeconds * 1000);
    }
    // The counter restarts here, so that elapsed time is measured from the server time just
    // received.
    fragment.elapsedSeconds = 0;
    // Pull-up stays enabled while the total exceeds the rows fetched so far. Example: total 25
    // with page size 10 gives 25 > 20 on page 2, so pull-up stays on; on page 3, 25 > 30 fails and
    // pull-up is turned off.
    if (object.getTotalCount() > object.getPage() * object.getPageSize()) {
      fragment.refreshListView.setPullLoadEnabled(true);
      fragment.refreshListView.setPullRefreshEnabled(true);
    } else {
      fragment.refreshListView.setPullLoadEnabled(false);
      fragment.refreshListView.setPullRefreshEnabled(true);
    }
    // currentSize marks where the new rows begin, and setSelection scrolls there: to the first
    // appended row, or to the top after page 1 clears the list.
    int currentSize = fragment.orders.size();
    if (object.getPage() == 1) {
      fragment.orders.clear();
      currentSize = 0;
    }
    for (int i = 0; i < object.getOrderArray().length; i++) {
      fragment.orders.add(object.getOrderArray()[i]);
    }
    fragment.adapter.notifyDataSetChanged();
    fragment.listView.setSelection(currentSize);
    // Select-all is cleared after every load; refreshPayButton then recomputes it from the rows.
    fragment.selectAllBox.setChecked(false);
    fragment.refreshPayButton();
    fragment.updateEmptyView();
    return false;
  }

  public boolean onOrdersFailed(String url, OrderList object, AjaxStatus status) {
    // Ending the animations lets the user pull again after a failed request.
    fragment.refreshListView.onPullDownRefreshComplete();
    fragment.refreshListView.onPullUpRefreshComplete();
    return false;
  }

  @Override
  public boolean failure(String url, Object object, AjaxStatus status) {
    return onOrdersFailed(url, (OrderList) object, status);
  }

  @Override
  public boolean success(String url, Object object, AjaxStatus status) {
    return onOrdersLoaded(url, (OrderList) object, status);
  }
}
