/*
 * One class serves as both the tick and the timeout listener of timer1 for an unpaid order, told
 * apart by end. It switches the buttons and status text and writes the remaining minutes and
 * seconds onto the pay button.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import com.insark.mylibrary.widget.time.TimeListerer;

/**
 * The detail's pay countdown: while time is left the order can be paid or cancelled; at the end
 * (end = true) it shows as closed and can only be deleted.
 */
class DetailPayTimeListener implements TimeListerer {
	final OrderDetailActivity activity;
	private final boolean end;

	DetailPayTimeListener(OrderDetailActivity activity, boolean end) {
		this.activity = activity;
		this.end = end;
	}

	@Override
	public boolean onTimeout() {
		activity.payButton.setVisibility(end ? View.GONE : View.VISIBLE);
		activity.cancelButton.setVisibility(end ? View.GONE : View.VISIBLE);
		// Delete is shown only after the pay window closes, never while the order can still be
		// paid.
		activity.deleteButton.setVisibility(end ? View.VISIBLE : View.GONE);
		activity.statusView.setText(end ? "交易关闭" : "待付款");
		// The countdown text is written even at the end, when the pay button is already hidden.
		activity.payButton.setText("立即付款 " + activity.timer1.getMinute() + ":"
				+ activity.timer1.getSecond());
		return false;
	}
}
