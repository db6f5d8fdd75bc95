/*
 * Plain group-buy theme screen that displays the id passed in the prefixed "value" extra.
 */
package cc.quatavel.haohaitao.activity.group;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitaop.R;

/**
 * A group-buy theme, whose content is outside this program: it shows the theme id it is opened with.
 */
public class GroupThemeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		// Set after setContentView so the title bar view has been found.
		setTitle("拼团专题");
		((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
	}
}
