/*
 * Dialog callback that closes its confirm dialog and then asks the detail screen to delete the
 * order whose id came in its starting intent.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Deletes the order once the user confirms.
 */
class DeleteDialogCallback implements DialogCallback {
	final OrderDetailActivity activity;
	private final ConfirmDialog dialog;

	DeleteDialogCallback(OrderDetailActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// Uses the same "order.id" extra as the cancel path.
		activity.deleteOrder(activity.getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		return false;
	}
}
