/*
 * Finishes the store evaluation once the backend accepts the scores: it hides the progress dialog,
 * shows the server's message, sets RESULT_OK and closes the activity.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

class StoreCommentCallback extends NetSuccessCallback {

	final OrderStoreEvaluationActivity activity;

	StoreCommentCallback(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean onStoreCommentSaved(final String url, final GenralParam genral,
			final AjaxStatus status) {
		activity.progressDialogDissmiss();
		// The server's message is shown as sent.
		activity.showShortToast(genral.getMessage());
		// the opener reloads its orders on RESULT_OK
		activity.setResult(OrderStoreEvaluationActivity.RESULT_OK);
		activity.finish();
		return false;
	}

	@Override
	public boolean success(final String url, final Object result,
			final AjaxStatus status) {
		// The reply must be a GenralParam, or this cast throws.
		return onStoreCommentSaved(url, (GenralParam) result, status);
	}
}
