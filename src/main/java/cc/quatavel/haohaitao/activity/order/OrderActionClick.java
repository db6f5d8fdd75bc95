/*
 * Click handler that passes the row's order id and the order itself to the list fragment's
 * remindShipment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class OrderActionClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	OrderActionClick(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		owner.fragment.remindShipment(order.getOrderId(), order);
	}
}
