package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class EvaluateOrderClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	EvaluateOrderClick(final OrderListAdapter owner, final OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(owner.fragment.context,
				OrderStoreEvaluationActivity.class);
		intent.putExtra("cc.quatavel.haohaitaoorder.id", order.getOrderId());
		// Started for a result with code 1, like the detail screen, so the owning fragment hears
		// when evaluation ends.
		owner.fragment.startActivityForResult(intent, 1);
	}
}
