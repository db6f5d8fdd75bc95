/*
 * Closes the confirm dialog on the order detail screen and asks the activity to confirm receipt
 * for the order it shows.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Sends the receipt confirmation once the user agrees.
 */
class ReceiptDialogCallback implements DialogCallback {
	final OrderDetailActivity activity;
	private final ConfirmDialog dialog;

	ReceiptDialogCallback(OrderDetailActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// The id is read from the activity's intent when the user confirms, not stored in this
		// callback.
		activity.confirmReceipt(activity.getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		return false;
	}
}
