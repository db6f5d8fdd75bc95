/*
 * Network callback for a successful delete. It dismisses the dialog, shows the server's message,
 * sets RESULT_OK and closes the detail screen.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

/**
 * The order is gone: tell the caller to refresh and leave the detail.
 */
class DetailDeleteOrderCallback extends NetSuccessCallback {
	final OrderDetailActivity activity;

	DetailDeleteOrderCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onDeleteSuccess(String url, GenralParam object, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());
		// setResult must come before finish, or the calling screen would not receive RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onDeleteSuccess(url, (GenralParam) object, status);
	}
}
