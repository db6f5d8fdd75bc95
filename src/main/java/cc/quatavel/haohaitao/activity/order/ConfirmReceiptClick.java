/*
 * Click handler for confirming receipt. It shows a ConfirmDialog asking the user to confirm the
 * goods arrived, noting that the payment then goes to the merchant, and hands the confirm step to
 * ReceiptConfirmCallback with the order.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.define.OrderArray;

class ConfirmReceiptClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	ConfirmReceiptClick(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.init(owner.fragment.context);
		dialog.setTitle("确认已签收商品?\n\n确认后交易金额将支付到商家账户。");
		dialog.setConfirmCallback(new ReceiptConfirmCallback(this, dialog,
				order));
		dialog.showDialog();
	}
}
