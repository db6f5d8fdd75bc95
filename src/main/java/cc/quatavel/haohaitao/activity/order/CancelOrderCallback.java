/*
 * Handles a successful cancel-order reply for OrderListFragment. It hides the progress dialog and
 * shows the server message. It then reloads orders from page one, through the host
 * OrderSilidingActivity's refreshAll when there is one, otherwise through the fragment's own
 * loadOrders.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

class CancelOrderCallback extends NetSuccessCallback {
  final OrderListFragment fragment;

  CancelOrderCallback(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onCancelSuccess(String url, GenralParam object, AjaxStatus status) {
    fragment.progressDialogDissmiss();
    fragment.showShortToast(object.getMessage());
    if (fragment.orderActivity != null) {
      fragment.orderActivity.refreshAll();
    } else {
      fragment.page = 1;
      fragment.loadOrders();
    }
    return false;
  }

  @Override
  public boolean success(String url, Object object, AjaxStatus status) {
    return onCancelSuccess(url, (GenralParam) object, status);
  }
}
