/*
 * Binds recommended goods to rows showing image, name and price. The list belongs to the caller
 * and is read again on every call, so additions and clears show after notifyDataSetChanged.
 * BaseView supplies the context, the application with the image base URL, and the image view
 * setup.
 */
package cc.quatavel.haohaitao.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitaop.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Recommended goods (GoodsArray items); the list is the caller's, so its changes show after
 * notifyDataSetChanged.
 */
public class OrderAdapter extends BaseAdapter {
	/**
	 * A raw list; every element must be a GoodsArray, or getView's cast throws.
	 */
	private final ArrayList items;
	private final BaseView view;

	public OrderAdapter(ArrayList items, BaseView view) {
		this.items = items;
		this.view = view;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(view.getContext()).inflate(R.layout.order_recommend_item,
					parent, false);
			// The image view is set up once per new row; recycled rows keep that setup and only
			// rebind their data.
			view.setProductImgAdapte((SimpleDraweeView) row.findViewById(R.id.img_product));
		}
		GoodsArray good = (GoodsArray) items.get(position);
		((SimpleDraweeView) row.findViewById(R.id.img_product)).setImageURI(Uri.parse(
				view.getAppliction().getImageBaseUrl() + good.getImage()));
		((TextView) row.findViewById(R.id.tv_name)).setText(good.getName());
		((TextView) row.findViewById(R.id.tv_price)).setText(good.getPrice());
		return row;
	}
}
