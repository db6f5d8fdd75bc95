/*
 * Confirm handler for the cancel-order dialog. It closes the dialog, then reaches the order list
 * fragment through the listener and its adapter, and asks it to cancel the order by id.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.define.OrderArray;

import com.insark.mylibrary.dialog.DialogCallback;

class CancelOrderConfirmCallback implements DialogCallback {

	final CancelOrderListener owner;

	private final ConfirmDialog dialog;

	private final OrderArray order;

	CancelOrderConfirmCallback(final CancelOrderListener owner,
			final ConfirmDialog dialog, final OrderArray order) {

		this.owner = owner;

		this.dialog = dialog;

		this.order = order;
	}

	@Override
	public boolean callback() {
		// The dialog is closed first; cancelOrder receives only the order id, not the order
		// object.
		dialog.closeDialog();
		owner.owner.fragment.cancelOrder(order.getOrderId());
		return false;
	}
}
