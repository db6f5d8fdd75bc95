/*
 * Handles a successful shipment-reminder reply. It hides the progress dialog and shows the server
 * message. It records the reminder time on the order so its row can redraw without a reload.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.OrderArray;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

class RemindShipmentCallback extends NetSuccessCallback {
  final OrderListFragment fragment;
  private final OrderArray order;

  RemindShipmentCallback(OrderListFragment fragment, OrderArray order) {
    this.fragment = fragment;
    this.order = order;
  }

  public boolean onRemindSuccess(String url, GenralParam object, AjaxStatus status) {
    fragment.progressDialogDissmiss();
    fragment.showShortToast(object.getMessage());
    // The reminder time is the order's server time plus the locally counted seconds, in
    // milliseconds; for example, 30 elapsed seconds adds 30000.
    order.setRemindTime(order.getNowTime() + fragment.elapsedSeconds * 1000);
    fragment.adapter.notifyDataSetChanged();
    return false;
  }

  @Override
  public boolean success(String url, Object object, AjaxStatus status) {
    return onRemindSuccess(url, (GenralParam) object, status);
  }
}
