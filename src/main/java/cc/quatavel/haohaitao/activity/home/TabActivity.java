/*
 * Home screen that fills a vertical container with buttons leading to the order screens. The first
 * button opens the sliding all-orders screen. Each MyOrderStatus then adds a button that opens
 * OrderActivity with that status code in the "order.type" extra, labelled by the application's
 * name for the code.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.activity.order.OrderActivity;
import cc.quatavel.haohaitao.activity.order.OrderSilidingActivity;
import cc.quatavel.haohaitao.define.Constant.MyOrderStatus;
import cc.quatavel.haohaitaop.R;

/**
 * The launcher and home: in this program it holds the ways into the order screens.
 */
public class TabActivity extends BaseActivity {

	private LinearLayout entries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab);
		setTitle("我的订单");
		entries = (LinearLayout) findViewById(R.id.l_entries);
		addEntry("全部订单", new Intent(this, OrderSilidingActivity.class));
		// Buttons appear in the enum's declaration order.
		for (MyOrderStatus status : MyOrderStatus.values()) {
			Intent intent = new Intent(this, OrderActivity.class);
			intent.putExtra("cc.quatavel.haohaitaoorder.type", status.getCode());
			addEntry(application.getOrderStatusName(status.getCode()), intent);
		}
	}

	/**
	 * Each button captures its own intent, so a later loop pass cannot change where an earlier
	 * button leads.
	 */
	private void addEntry(String text, final Intent intent) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
		entries.addView(button);
	}
}
