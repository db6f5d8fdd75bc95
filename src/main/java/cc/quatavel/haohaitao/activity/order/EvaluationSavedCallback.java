/*
 * Network success handler for saving one good's evaluation. It casts the reply to GenralParam,
 * dismisses the progress dialog and toasts the server message. It then marks the good as commented
 * and closes the screen.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

class EvaluationSavedCallback extends NetSuccessCallback {

	final OrderGoodEvaluationActivity activity;

	EvaluationSavedCallback(final OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean onEvaluationSaved(final String url,
			final GenralParam genral, final AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(genral.getMessage());
		// The good index comes from the launching intent, defaulting to 0. It picks an entry in
		// the goods array of the application-held comment order, so the "1" flag outlives this
		// activity.
		activity.application.getCommentOrder()
				.getGoodsArray()[activity.getIntent().getIntExtra(
				"cc.quatavel.haohaitaogood.index", 0)].setGoodsCommented("1");
		activity.finish();
		return false;
	}

	@Override
	public boolean success(final String url, final Object result,
			final AjaxStatus status) {
		return onEvaluationSaved(url, (GenralParam) result, status);
	}
}
