/*
 * Binds each good of an order to a row showing its image, name, spec text, price and quantity, in
 * array order. The array is fixed at construction, and the image URL is the application's image
 * base URL with the good's image path appended.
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
 * The goods of the order shown in the detail's header.
 */
class OrderGoodsAdapter extends BaseAdapter {
	final OrderDetailActivity activity;
	private final GoodsArray[] goods;

	OrderGoodsAdapter(OrderDetailActivity activity, GoodsArray[] goods) {
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		// The count is the array length, so the array must not be null.
		return goods.length;
	}

	@Override
	public Object getItem(int position) {
		return goods[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A row view is inflated only when none is recycled. Every field is set on each call, so a
		// reused row never keeps values from another good.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.order_detail_good_item, parent, false);
		}
		GoodsArray good = goods[position];
		((SimpleDraweeView) view.findViewById(R.id.img_product)).setImageURI(Uri.parse(
				activity.application.getImageBaseUrl() + good.getImage()));
		((TextView) view.findViewById(R.id.tv_name)).setText(good.getName());
		((TextView) view.findViewById(R.id.tv_spe)).setText(good.getAddonStr());
		((TextView) view.findViewById(R.id.tv_good_price)).setText(good.getPrice());
		((TextView) view.findViewById(R.id.tv_num)).setText(good.getNum());
		return view;
	}
}
