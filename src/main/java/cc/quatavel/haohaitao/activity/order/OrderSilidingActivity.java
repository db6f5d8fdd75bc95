/*
 * Shows the member's orders in four swipeable pages with a tab row above them. Four arrays run in
 * parallel by index: status codes to match the intent extra, title codes for the tab labels, the
 * fragments and the tab views. The pager and the tabs keep each other in step: a swipe highlights
 * its tab, and a tab click moves the pager. refreshAll sends the same order-type map to every
 * fragment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.Constant.MyOrderStatus;
import cc.quatavel.haohaitao.define.Constant.OrderStatus;
import cc.quatavel.haohaitao.define.Constant.OrderType;
import cc.quatavel.haohaitaop.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's orders in four tabs, one list per status.
 */
public class OrderSilidingActivity extends BaseActivity {

	/**
	 * Index i of statuses, titles and fragments must describe the same page, so reordering one
	 * array means reordering all three.
	 */
	private final OrderStatus[] statuses = { OrderStatus.NEW, OrderStatus.TOSEND, OrderStatus.TORECEIVE,
			OrderStatus.TOEVALUATION };
	private final MyOrderStatus[] titles = { MyOrderStatus.PAY, MyOrderStatus.SEND, MyOrderStatus.GOOD,
			MyOrderStatus.EVALUATION };
	final OrderListFragment[] fragments = { new NewOrderFragment(), new ShippingOrderFragment(),
			new ReceivingOrderFragment(), new ToEvaluateFragment() };
	/**
	 * The number of tabs follows statuses.length and so must match the number of fragments.
	 */
	private final TextView[] tabs = new TextView[statuses.length];
	/**
	 * Always the ALL code here; it is passed on only through refreshAll.
	 */
	private String orderType = OrderType.ALL.getCode();
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_sliding);
		setTitle("我的订单");
		pager = (ViewPager) findViewById(R.id.vp_order);
		// Every list stays built, so a list keeps its view and rows when its tab is left.
		pager.setOffscreenPageLimit(statuses.length - 1);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// The same fragment instances are returned every time, so fragments[i] is the page
				// the pager shows, and refreshAll reaches the visible fragments.
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		LinearLayout tabLayout = (LinearLayout) findViewById(R.id.l_tabs);
		for (int i = 0; i < tabs.length; i++) {
			final int position = i;
			tabs[i] = new TextView(this);
			tabs[i].setText(application.getOrderStatusName(titles[i].getCode()));
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 splits the row evenly among the four tabs.
			tabLayout.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		// When the type extra is missing or matches no status code, equals returns false for every
		// entry and the first page opens.
		int current = 0;
		for (int i = 0; i < statuses.length; i++) {
			if (statuses[i].getCode().equals(getIntent().getStringExtra("cc.quatavel.haohaitaotype"))) {
				current = i;
			}
		}
		pager.setCurrentItem(current);
		// Called directly because setCurrentItem does not report a selection when the page is
		// already current, as page 0 is at start.
		selectTab(current);
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(getResources().getColor(i == position ? R.color.common_style : R.color.black));
		}
	}

	/**
	 * Reloads every list already built from its first page.
	 */
	void refreshAll() {
		// The key is the one the fragments' uiUpdate reads for the order type.
		Map map = new HashMap();
		map.put("cc.quatavel.haohaitaoorder.type", orderType);
		for (OrderListFragment fragment : fragments) {
			fragment.uiUpdate(map);
		}
	}
}
