/*
 * Network callback for a confirmed receipt. It refreshes the detail and the caller's result, then
 * opens a confirm dialog whose confirm button starts the evaluation of this order.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

/**
 * After confirming receipt the detail reloads and offers to evaluate the order.
 */
class DetailConfirmReceiptCallback extends NetSuccessCallback {
	final OrderDetailActivity activity;
	private final String orderId;

	DetailConfirmReceiptCallback(OrderDetailActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	public boolean onReceiptConfirmed(String url, GenralParam object, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());
		// RESULT_OK tells the calling list to refresh after this screen closes.
		activity.setResult(Activity.RESULT_OK);
		activity.loadOrderDetail();
		// A new dialog each time, and its callback gets both the dialog, so it can close it, and
		// the order id captured when this object was built.
		ConfirmDialog confirmDialog = new ConfirmDialog();
		confirmDialog.init(activity);
		confirmDialog.setTitle("已确认收货!\n\n快快给您买的商品一个评价吧!");
		confirmDialog.setSureText("马上评价");
		confirmDialog.setConfirmCallback(new DetailEvaluateDialogCallback(activity, confirmDialog, orderId));
		confirmDialog.showDialog();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onReceiptConfirmed(url, (GenralParam) object, status);
	}
}
