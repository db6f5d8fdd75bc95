/*
 * Handles the merged-payment reply. It hides the progress dialog and copies the returned order id,
 * order number and amount into a new Pay. It then opens PayMethedActivity with that Pay for a
 * result.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

class MergePayCallback extends NetSuccessCallback {
  final OrderListFragment fragment;

  MergePayCallback(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onPayReady(String url, Pay object, AjaxStatus status) {
    fragment.progressDialogDissmiss();
    Intent intent = new Intent(fragment.context, PayMethedActivity.class);
    Pay pay = new Pay();
    pay.setOrderId(object.getOrderId());
    pay.setOrderSn(object.getOrderSn());
    // The numeric amount becomes a string and is used as both the price and the order price.
    pay.setPrice(object.getOrderAmount() + "");
    pay.setOrderPrice(object.getOrderAmount() + "");
    intent.putExtra("cc.quatavel.haohaitaopay", pay);
    // With request code 1, the fragment's onActivityResult reloads page one when the payment
    // screen ends with RESULT_OK.
    fragment.startActivityForResult(intent, 1);
    return false;
  }

  @Override
  public boolean success(String url, Object object, AjaxStatus status) {
    return onPayReady(url, (Pay) object, status);
  }
}
