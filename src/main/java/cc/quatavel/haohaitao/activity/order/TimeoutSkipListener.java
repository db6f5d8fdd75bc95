/*
 * Timer callback held by the order list adapter; on timeout it does nothing and returns false.
 */
package cc.quatavel.haohaitao.activity.order;

import com.insark.mylibrary.widget.time.TimeListerer;

class TimeoutSkipListener implements TimeListerer {

	final OrderListAdapter owner;

	TimeoutSkipListener(final OrderListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTimeout() {
		return false;
	}
}
