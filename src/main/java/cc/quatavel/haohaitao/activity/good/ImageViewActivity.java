/*
 * Plain picture-viewer screen that displays one URL, picked by index from a list of URLs passed in
 * the intent.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitaop.R;

/**
 * The picture viewer, whose content is outside this program: it shows the URL at "intent.index"
 * of the ones in "intent.urls".
 */
public class ImageViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plain_screen);
		// The index defaults to 0. A missing list, or an index outside it, throws on the next
		// line.
		setTitle("查看图片");
		((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringArrayListExtra("intent.urls").get(getIntent().getIntExtra("intent.index", 0)));
	}
}
