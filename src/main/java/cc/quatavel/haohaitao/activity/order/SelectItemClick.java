/*
 * Click handler for an order's selection box. It copies the box's checked state into the order and
 * has the fragment refresh its pay button from the selections.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.OrderArray;

class SelectItemClick implements View.OnClickListener {

	final OrderListAdapter owner;

	private final OrderArray order;

	private final CheckBox checkBox;

	SelectItemClick(final OrderListAdapter owner, final OrderArray order,
			final CheckBox checkBox) {

		this.owner = owner;

		this.order = order;

		this.checkBox = checkBox;
	}

	@Override
	public void onClick(final View view) {
		order.setSelect(checkBox.isChecked());
		owner.fragment.refreshPayButton();
	}
}
