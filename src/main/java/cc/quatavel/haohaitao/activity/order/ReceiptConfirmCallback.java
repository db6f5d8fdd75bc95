/*
 * Runs when the user confirms receipt in a dialog opened from an order list. It closes the dialog,
 * then passes the captured order's id to the fragment reached through owner.owner.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.define.OrderArray;

import com.insark.mylibrary.dialog.DialogCallback;

class ReceiptConfirmCallback implements DialogCallback {

	final ConfirmReceiptClick owner;

	private final ConfirmDialog dialog;

	/**
	 * The order is captured when the dialog opens, so the confirmation always uses that order's
	 * id.
	 */
	private final OrderArray order;

	ReceiptConfirmCallback(final ConfirmReceiptClick owner,
			final ConfirmDialog dialog, final OrderArray order) {

		this.owner = owner;

		this.dialog = dialog;

		this.order = order;
	}

	/**
	 * Runs only on confirm. The dialog closes before the receipt confirmation for this order id
	 * goes to the fragment.
	 */
	@Override
	public boolean callback() {
		dialog.closeDialog();
		owner.owner.fragment.confirmReceipt(order.getOrderId());
		return false;
	}
}
