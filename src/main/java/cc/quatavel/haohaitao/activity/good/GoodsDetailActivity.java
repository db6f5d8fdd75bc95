/*
 * Plain screen for the goods detail that displays the id passed in the prefixed "good.id" extra.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitaop.R;

/**
 * The goods' page, whose content is outside this program: it shows the goods id it is opened with.
 */
public class GoodsDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		// Title first, after setContentView, so the title bar view exists.
		setTitle("商品详情");
		((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
	}
}
