/*
 * Network callback for the logistics screen. On success it stores the result and either attaches a
 * LogisticsAdapter or, when the trace is empty, hides the list layout and shows the notice. On
 * failure it shows the notice and never touches the result.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.Logistics;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetCallback;

/**
 * Fills the logistics screen from the network result. An empty trace and a failed request both end
 * on the same notice view.
 */
class LogisticsTraceCallback implements NetCallback {

	final LogisticsActivity activity;

	LogisticsTraceCallback(final LogisticsActivity activity) {
		this.activity = activity;
	}

	public boolean onLogisticsLoaded(final String url,
			final Logistics logistics, final AjaxStatus status) {
		activity.progressDialogDissmiss();
		// Stored before the adapter is created because the adapter reads this field.
		activity.logistics = logistics;
		// With no entries the list adapter is never built, and the notice takes its place.
		if (activity.logistics.getDataArray().length == 0) {
			activity.logisticsLayout.setVisibility(View.GONE);
			activity.noticeView.setVisibility(View.VISIBLE);
		} else {
			// A new adapter on every success, so a repeated load replaces the old rows.
			activity.logisticsList.setAdapter(new LogisticsAdapter(activity));
		}
		return false;
	}

	public boolean onLogisticsFailed(final String url,
			final Logistics logistics, final AjaxStatus status) {
		// This path never reads the result, so it may be null.
		activity.logisticsLayout.setVisibility(View.GONE);
		activity.noticeView.setVisibility(View.VISIBLE);
		return false;
	}

	@Override
	public boolean failure(final String url, final Object result,
			final AjaxStatus status) {
		// Casting a null result succeeds, so an empty failure reply reaches onLogisticsFailed
		// safely.
		return onLogisticsFailed(url, (Logistics) result, status);
	}

	@Override
	public boolean success(final String url, final Object result,
			final AjaxStatus status) {
		return onLogisticsLoaded(url, (Logistics) result, status);
	}
}
