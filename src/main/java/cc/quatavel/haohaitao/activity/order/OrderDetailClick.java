/*
 * Click handler that opens OrderDetailActivity with the row's order id. It starts the screen for a
 * result with request code 1, the same code the payment and evaluation clicks use.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class OrderDetailClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	OrderDetailClick(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(owner.fragment.context,
				OrderDetailActivity.class);
		intent.putExtra("cc.quatavel.haohaitaoorder.id", order.getOrderId());
		owner.fragment.startActivityForResult(intent, 1);
	}
}
