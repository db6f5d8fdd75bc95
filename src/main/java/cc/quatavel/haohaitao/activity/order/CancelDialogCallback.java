/*
 * Dialog callback that closes its confirm dialog and then asks the detail screen to cancel the
 * order whose id was in the intent that opened it.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Cancels the order once the user confirms.
 */
class CancelDialogCallback implements DialogCallback {
	final OrderDetailActivity activity;
	private final ConfirmDialog dialog;

	CancelDialogCallback(OrderDetailActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// The id comes from the detail's starting intent, not from the loaded order.
		activity.cancelOrder(activity.getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		return false;
	}
}
