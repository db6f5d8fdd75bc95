/*
 * Timer callback held by the order list adapter; onTimeout takes no action and returns false.
 */
package cc.quatavel.haohaitao.activity.order;

import com.insark.mylibrary.widget.time.TimeListerer;

class TimeoutIgnoreListener implements TimeListerer {

	final OrderListAdapter owner;

	TimeoutIgnoreListener(final OrderListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTimeout() {
		return false;
	}
}
