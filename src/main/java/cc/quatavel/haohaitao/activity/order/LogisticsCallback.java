/*
 * Receives an order's detail for LogisticsActivity. On success it stores the detail and shows the
 * carrier name and tracking number. It then either requests tracking data or, when there is no
 * tracking number, shows the notice view in place of the logistics layout. On failure it shows the
 * same notice.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetCallback;

class LogisticsCallback implements NetCallback {
  final LogisticsActivity activity;

  LogisticsCallback(LogisticsActivity activity) {
    this.activity = activity;
  }

  public boolean onLogisticsLoaded(String url, OrderDetail object, AjaxStatus status) {
    activity.progressDialogDissmiss();
    activity.orderDetail = object;
    activity.logisticsTypeView.setText(object.getLogiName());
    activity.logisticsNoView.setText(object.getLogiNo());
    // An empty tracking number leaves nothing to look up, so the notice view replaces the
    // logistics layout instead of calling loadLogistics.
    if (!object.getLogiNo().equals("")) {
      // Tracking is requested with both the number and the carrier code taken from the detail
      // stored just above.
      activity.loadLogistics(activity.orderDetail.getLogiNo(), activity.orderDetail.getLogiCode());
    } else {
      activity.noticeView.setVisibility(View.VISIBLE);
      activity.logisticsLayout.setVisibility(View.GONE);
    }
    return false;
  }

  public boolean onLogisticsFailed(String url, OrderDetail object, AjaxStatus status) {
    // A failed detail request leaves the screen in the same state as an order without a tracking
    // number.
    activity.noticeView.setVisibility(View.VISIBLE);
    activity.logisticsLayout.setVisibility(View.GONE);
    return false;
  }

  @Override
  public boolean failure(String url, Object object, AjaxStatus status) {
    return onLogisticsFailed(url, (OrderDetail) object, status);
  }

  @Override
  public boolean success(String url, Object object, AjaxStatus status) {
    return onLogisticsLoaded(url, (OrderDetail) object, status);
  }
}
