/*
 * One class serves as both the tick and the timeout listener of timer2 for the remind button, told
 * apart by end. It switches the button's enabled state, text, background and text colour together.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Button;

import cc.quatavel.haohaitaop.R;

import com.insark.mylibrary.widget.time.TimeListerer;

/**
 * The detail's 24-hour remind lock: disabled and grey with the countdown, enabled and black at the
 * end (end = true), as in the order list.
 */
class DetailRemindTimeListener implements TimeListerer {
	final OrderDetailActivity activity;
	private final boolean end;

	DetailRemindTimeListener(OrderDetailActivity activity, boolean end) {
		this.activity = activity;
		this.end = end;
	}

	@Override
	public boolean onTimeout() {
		Button button = activity.noticeButton;
		// The button is clickable only once the lock has run out.
		button.setEnabled(end);
		// While the lock runs, the text shows timer2's hours, minutes and seconds; at the end it
		// shows the plain remind label.
		button.setText(end ? "提醒发货" : "本次已提醒 " + activity.timer2.getHour() + ":"
				+ activity.timer2.getMinute() + ":" + activity.timer2.getSecond());
		button.setBackgroundResource(end ? R.drawable.common_edit_conner_black
				: R.drawable.common_edit_conner_grey_enable);
		button.setTextColor(activity.getResources().getColor(end ? R.color.black : R.color.grey));
		return false;
	}
}
