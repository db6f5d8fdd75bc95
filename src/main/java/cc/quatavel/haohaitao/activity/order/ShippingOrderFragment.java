/*
 * Order list fragment for orders awaiting shipment. It sets orderStatus to the TOSEND code before
 * the base class builds its view.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant.OrderStatus;

public class ShippingOrderFragment extends OrderListFragment {

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		orderStatus = OrderStatus.TOSEND.getCode();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
