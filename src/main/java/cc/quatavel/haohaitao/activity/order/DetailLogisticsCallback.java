/*
 * Network callback that puts the content and time of the first trace entry into the detail
 * screen's two logistics views.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.DataArray;
import cc.quatavel.haohaitao.define.Logistics;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;

/**
 * Shows the parcel's latest trace entry in the detail's header; with none the placeholder stays.
 */
class DetailLogisticsCallback extends NetSuccessCallback {
	final OrderDetailActivity activity;

	DetailLogisticsCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onLogisticsLoaded(String url, Logistics logistics, AjaxStatus status) {
		// A null array would throw here; only an empty one is handled.
		DataArray[] trace = logistics.getDataArray();
		// An empty trace changes nothing, so whatever text the header already shows remains.
		if (trace.length > 0) {
			// Newest first.
			activity.logistics1View.setText(trace[0].getContent());
			activity.logistics2View.setText(trace[0].getTime());
		}
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onLogisticsLoaded(url, (Logistics) object, status);
	}
}
