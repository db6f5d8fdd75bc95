/*
 * Opens the coupons screen with the shared plain layout and a title, and sets its text view to an
 * empty string.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitaop.R;

/**
 * The member's coupons, whose content is outside this program.
 */
public class CouponsSilidingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("我的优惠券");
		((TextView) findViewById(R.id.tv_content)).setText("");
	}
}
