/*
 * Hosts the order list for one status chosen by the launching intent. onCreate reads the status
 * code, adds the matching fragment to the container, titles the screen with that status name and
 * records the addition on the back stack. The commit happens only on a fresh start.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.Constant.MyOrderStatus;
import cc.quatavel.haohaitaop.R;

public class OrderActivity extends BaseActivity {

	/**
	 * This default lasts only until onCreate, which overwrites the field with the intent extra.
	 */
	private String orderType = MyOrderStatus.PAY.getCode();

	@Override
	public void onBackPressed() {
		// Finishing here skips the default back handling. That handling would first pop the
		// back-stack entry added in onCreate and leave the container empty.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order);
		orderType = getIntent().getStringExtra("cc.quatavel.haohaitaoorder.type");

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		// The first matching code picks the fragment. For example, a type equal to the SEND code
		// adds ShippingOrderFragment, and any code that matches none of the three checks gets
		// NewOrderFragment.
		if (orderType.equals(MyOrderStatus.EVALUATION.getCode())) {
			fragmentTransaction.add(R.id.lv_fragment_container,
					new ToEvaluateFragment());
		} else if (orderType.equals(MyOrderStatus.GOOD.getCode())) {
			fragmentTransaction.add(R.id.lv_fragment_container,
					new ReceivingOrderFragment());
		} else if (orderType.equals(MyOrderStatus.SEND.getCode())) {
			fragmentTransaction.add(R.id.lv_fragment_container,
					new ShippingOrderFragment());
		} else {
			fragmentTransaction.add(R.id.lv_fragment_container,
					new NewOrderFragment());
		}
		
		setTitle(application.getOrderStatusName(orderType));
		// The status name doubles as the back-stack entry name.
		fragmentTransaction
				.addToBackStack(application.getOrderStatusName(orderType));
		// A restored screen gets its fragment and back-stack entry back from the saved state.
		if (savedInstanceState == null) {
			fragmentTransaction.commit();
		}
	}

}
