/*
 * Network callback for a successful shipping reminder. It dismisses the dialog, shows the server's
 * message, sets RESULT_OK and reloads the detail.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

/**
 * After a reminder, the caller is told to refresh and the detail reloads to start the 24-hour lock.
 */
class DetailRemindShipmentCallback extends NetSuccessCallback {
	final OrderDetailActivity activity;

	DetailRemindShipmentCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onRemindSuccess(String url, GenralParam object, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());
		// Lets the calling list refresh its own reminder state when this screen closes.
		activity.setResult(Activity.RESULT_OK);
		activity.loadOrderDetail();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onRemindSuccess(url, (GenralParam) object, status);
	}
}
