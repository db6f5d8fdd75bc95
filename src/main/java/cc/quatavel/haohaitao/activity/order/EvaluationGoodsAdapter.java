/*
 * List adapter over the evaluating screen's goods array, showing each item's image, its name and
 * either an evaluate button or a commented marker. Every call reads activity.goods afresh, so
 * replacing the array and calling notifyDataSetChanged, as EvaluationOrderCallback does, redraws
 * the list.
 */
package cc.quatavel.haohaitao.activity.order;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitaop.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The order's goods: a button to evaluate each one, or 已评价 once it is.
 */
class EvaluationGoodsAdapter extends BaseAdapter {

	final OrderStoreEvaluationActivity activity;

	EvaluationGoodsAdapter(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.goods.length;
	}

	@Override
	public Object getItem(final int position) {
		return activity.goods[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		// Recycled rows are reused, and every view on them is reset below.
		if (view == null) {
			view = LayoutInflater.from(activity.context).inflate(
					R.layout.order_evaluation_good_item, parent, false);
		}
		final GoodsArray good = activity.goods[position];
		((SimpleDraweeView) view.findViewById(R.id.img_good)).setImageURI(Uri
				.parse(activity.application.getImageBaseUrl() + good.getImage()));
		((TextView) view.findViewById(R.id.tv_name)).setText(good.getName());
		// Only the string "1" counts as commented; null or any other value leaves the button
		// visible. Calling equals on the literal keeps a null value from throwing.
		final boolean commented = "1".equals(good.getGoodsCommented());
		final View button = view.findViewById(R.id.btn_evaluate);
		button.setVisibility(commented ? View.GONE : View.VISIBLE);
		// The listener is replaced on every bind, because a recycled row still holds its old
		// position.
		button.setOnClickListener(new EvaluateGoodClick(this, position));
		view.findViewById(R.id.tv_commented).setVisibility(
				commented ? View.VISIBLE : View.GONE);
		return view;
	}
}
