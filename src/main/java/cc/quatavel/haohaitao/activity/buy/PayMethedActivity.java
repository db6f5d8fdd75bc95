/*
 * Shows the order number and price of the Pay object passed in the prefixed "pay" extra, and never
 * calls setResult. A caller waiting in onActivityResult therefore always receives RESULT_CANCELED.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitaop.R;

/**
 * Stand-in for the payment services: it shows the Pay it is opened with and never reports a
 * payment, so the caller always hears "unpaid" (no RESULT_OK).
 */
public class PayMethedActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("选择支付方式");
		// If the extra is missing, pay is null and the next line throws NullPointerException.
		Pay pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
		((TextView) findViewById(R.id.tv_content)).setText(pay.getOrderSn() + " ¥" + pay.getPrice());
	}
}
