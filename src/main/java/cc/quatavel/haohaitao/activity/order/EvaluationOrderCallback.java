/*
 * Network callback for the order being evaluated. It stores the order on the application as the
 * comment order, swaps in its goods and refreshes the list.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

/**
 * The order being evaluated becomes the app's comment order and its goods are listed.
 */
class EvaluationOrderCallback extends NetSuccessCallback {

	final OrderStoreEvaluationActivity activity;

	EvaluationOrderCallback(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean onOrderLoaded(final String url, final OrderDetail detail,
			final AjaxStatus status) {
		activity.progressDialogDissmiss();
		// Kept on the application so the per-goods evaluation screen can reach the same order.
		activity.application.setCommentOrder(detail);
		// The array is replaced before notifyDataSetChanged, so the adapter reads the new goods.
		activity.goods = detail.getGoodsArray();
		activity.adapter.notifyDataSetChanged();
		return false;
	}

	@Override
	public boolean success(final String url, final Object result,
			final AjaxStatus status) {
		return onOrderLoaded(url, (OrderDetail) result, status);
	}
}
