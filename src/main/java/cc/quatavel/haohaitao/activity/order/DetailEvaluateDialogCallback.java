/*
 * Dialog callback that closes its dialog and opens the store evaluation screen for the given
 * order, expecting a result back.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Opens the evaluation of the order from the detail; a RESULT_OK return reloads the detail.
 */
class DetailEvaluateDialogCallback implements DialogCallback {
	final OrderDetailActivity activity;
	private final ConfirmDialog dialog;
	private final String orderId;

	DetailEvaluateDialogCallback(OrderDetailActivity activity, ConfirmDialog dialog, String orderId) {
		this.activity = activity;
		this.dialog = dialog;
		this.orderId = orderId;
	}

	@Override
	public boolean callback() {
		dialog.closeDialog();
		Intent intent = new Intent(activity, OrderStoreEvaluationActivity.class);
		// Uses the same "order.id" extra key the detail screen reads its own order from.
		intent.putExtra("cc.quatavel.haohaitaoorder.id", orderId);
		// Request code 1 identifies this return in the detail's onActivityResult.
		activity.startActivityForResult(intent, 1);
		return false;
	}
}
