// Stand-in for the com.insark.mylibrary UI library: a view-less countdown on the main looper that
// calls its time listener each second while time is left and its timeout listener once at zero.
package com.insark.mylibrary.widget.time;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AcutionTimer extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			elapsed += 1000;
			if (!update() && active)
				handler.postDelayed(this, 1000);
		}
	};
	private long time;
	private long curTime;
	private long elapsed;
	private boolean active;
	private TimeListerer timeListener;
	private TimeListerer timeoutListener;

	public AcutionTimer(Context context) {
		super(context);
	}

	public AcutionTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the milliseconds left (may be negative) and restarts the elapsed count. */
	public void setTime(long msLeft) {
		time = msLeft;
		elapsed = 0;
	}

	public void setCurTime(long curTime) {
		this.curTime = curTime;
	}

	public void setTimeListener(TimeListerer listener) {
		timeListener = listener;
	}

	public void setTimeoutListener(TimeListerer listener) {
		timeoutListener = listener;
	}

	public void start() {
		handler.removeCallbacks(tick);
		active = true;
		if (left() <= 0)
			update();
		else
			handler.postDelayed(tick, 1000);
	}

	public void stop() {
		active = false;
		handler.removeCallbacks(tick);
	}

	public boolean isActive() {
		return active;
	}

	/** Brings the listeners up to date at once. */
	public void calibration() {
		TimeListerer l = left() > 0 ? timeListener : timeoutListener;
		if (l != null)
			l.onTimeout();
	}

	public String getHour() {
		return two(seconds() / 3600);
	}

	public String getMinute() {
		return two(seconds() / 60 % 60);
	}

	public String getSecond() {
		return two(seconds() % 60);
	}

	private long left() {
		return time - curTime - elapsed;
	}

	private long seconds() {
		return Math.max(0, (left() + 999) / 1000);
	}

	private static String two(long n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	/** Calls the listener due; on timeout stops and answers true. */
	private boolean update() {
		if (left() > 0) {
			if (timeListener != null)
				timeListener.onTimeout();
			return false;
		}
		stop();
		if (timeoutListener != null)
			timeoutListener.onTimeout();
		return true;
	}
}
