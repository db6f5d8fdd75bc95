/*
 * Handles a successful receipt-confirmation reply. It hides the progress dialog and reloads the
 * order list from page one. It then shows a ConfirmDialog that offers to open the evaluation
 * screen for the same order.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

class ConfirmReceiptCallback extends NetSuccessCallback {
  final OrderListFragment fragment;
  private final String orderId;

  ConfirmReceiptCallback(OrderListFragment fragment, String orderId) {
    this.fragment = fragment;
    // The order id is kept only so the evaluation dialog can pass it on to the evaluation screen.
    this.orderId = orderId;
  }

  public boolean onReceiptConfirmed(String url, GenralParam object, AjaxStatus status) {
    fragment.progressDialogDissmiss();
    if (fragment.orderActivity != null) {
      fragment.orderActivity.refreshAll();
    } else {
      fragment.page = 1;
      fragment.loadOrders();
    }
    final ConfirmDialog confirmDialog = new ConfirmDialog();
    confirmDialog.init(fragment.context);
    confirmDialog.setTitle("已确认收货!\n\n快快给您买的商品一个评价吧!");
    confirmDialog.setSureText("马上评价");
    // EvaluateDialogCallback reaches the fragment through this callback's fragment field, so the
    // dialog button can start the evaluation activity from that fragment.
    confirmDialog.setConfirmCallback(new EvaluateDialogCallback(this, confirmDialog, this.orderId));
    confirmDialog.showDialog();
    return false;
  }

  @Override
  public boolean success(String url, Object object, AjaxStatus status) {
    return onReceiptConfirmed(url, (GenralParam) object, status);
  }
}
