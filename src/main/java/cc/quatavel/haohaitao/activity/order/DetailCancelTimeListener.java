/*
 * One class serves as both the tick and the timeout listener of timer1, told apart by end. It
 * writes timer1's minutes and seconds onto the cancel button.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import com.insark.mylibrary.widget.time.TimeListerer;

/**
 * The detail's cancel window after payment: the countdown shows on the cancel button, which hides
 * at the end (end = true).
 */
class DetailCancelTimeListener implements TimeListerer {
	final OrderDetailActivity activity;
	private final boolean end;

	DetailCancelTimeListener(OrderDetailActivity activity, boolean end) {
		this.activity = activity;
		this.end = end;
	}

	@Override
	public boolean onTimeout() {
		// Each tick keeps the button visible, and the timeout call hides it.
		activity.cancelButton.setVisibility(end ? View.GONE : View.VISIBLE);
		activity.cancelButton.setText("取消订单 " + activity.timer1.getMinute() + ":"
				+ activity.timer1.getSecond());
		return false;
	}
}
