/*
 * List adapter over the trace array of LogisticsActivity's current logistics result, one row of
 * content and time per entry. It reads activity.logistics on every call. It is built only after
 * LogisticsTraceCallback has stored a non-empty result, so logistics is never null while the
 * adapter is in use.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.DataArray;
import cc.quatavel.haohaitaop.R;

/**
 * The parcel's trace on the logistics screen, newest first as the backend sends it.
 */
class LogisticsAdapter extends BaseAdapter {
	final LogisticsActivity activity;

	LogisticsAdapter(LogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.logistics.getDataArray().length;
	}

	@Override
	public Object getItem(int position) {
		return activity.logistics.getDataArray()[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Rows are recycled, and both text views are overwritten below.
			view = LayoutInflater.from(activity).inflate(R.layout.logistics_item, parent, false);
		}
		DataArray entry = activity.logistics.getDataArray()[position];
		((TextView) view.findViewById(R.id.tv_content)).setText(entry.getContent());
		((TextView) view.findViewById(R.id.tv_time)).setText(entry.getTime());
		return view;
	}
}
