/*
 * Click handler that opens LogisticsActivity for the row's order, passing its order id as an
 * extra. It starts the screen without asking for a result, unlike the detail and payment clicks.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class LogisticsClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	LogisticsClick(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(owner.fragment.context,
				LogisticsActivity.class);
		intent.putExtra("cc.quatavel.haohaitaoorder.id", order.getOrderId());
		owner.fragment.startActivity(intent);
	}
}
