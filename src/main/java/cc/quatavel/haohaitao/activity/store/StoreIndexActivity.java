/*
 * Opens a store's screen with the shared plain layout and a title, and shows the store id passed
 * in the intent extra as its only text.
 */
package cc.quatavel.haohaitao.activity.store;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitaop.R;

/**
 * A store's page, whose content is outside this program: it shows the store id it is opened with.
 */
public class StoreIndexActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		setTitle("店铺首页");
		((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
	}
}
