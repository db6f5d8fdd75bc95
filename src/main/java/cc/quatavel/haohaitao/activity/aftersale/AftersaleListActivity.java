/*
 * Plain screen titled for after-sale service that displays the string passed in the prefixed
 * "value" extra.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitaop.R;

/**
 * After-sale requests, whose content is outside this program: it shows the order number it is opened with.
 */
public class AftersaleListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		// setTitle comes after setContentView because only then has the title bar view been found.
		setTitle("售后服务");
		((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
	}
}
