/*
 * Click handler that turns an unpaid order row into a Pay object and opens PayMethedActivity with
 * it.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.Pay;

class PayOrderClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	PayOrderClick(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		final Intent payintent = new Intent(owner.fragment.context,
				PayMethedActivity.class);

		// Both price and orderPrice take the full order amount, so an order of 128.00 reaches the
		// payment screen as 128.00 in each. The remark rides along as the memo.
		final Pay payinfo = new Pay();

		payinfo.setOrderId(order.getOrderId());
		payinfo.setOrderSn(order.getOrderSn());
		payinfo.setPrice(order.getOrderAmount());
		payinfo.setOrderPrice(order.getOrderAmount());
		payinfo.setMeno(order.getRemark());

		payintent.putExtra("cc.quatavel.haohaitaopay", payinfo);

		// Request code 1 sends the payment outcome back to the owning fragment's result handler.
		owner.fragment.startActivityForResult(payintent, 1);
	}
}
