/*
 * Click handler for an order row's cancel button. Each click builds a fresh ConfirmDialog on the
 * fragment's context and words it by the order's status. It then attaches a
 * CancelOrderConfirmCallback that carries this listener and the order.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.define.Constant.ReturnOrderStatus;
import cc.quatavel.haohaitao.define.OrderArray;

class CancelOrderListener implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	CancelOrderListener(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.init(owner.fragment.context);
		// An order whose status equals the NEW return-status code gets a bare title. Any other
		// status also gets a second text that adds a refund-timing notice.
		if (order.getStatus().equals(ReturnOrderStatus.NEW.getCode())) {
			dialog.setTitle("确认取消订单?");
		} else {
			dialog.setMessage("确认取消订单?");
			dialog.setTitle("经平台审核通过后,您已付款项将在7~15个工作日内返回到支付原账号");
		}
		dialog.setConfirmCallback(new CancelOrderConfirmCallback(this, dialog,
				order));
		dialog.showDialog();
	}
}
