/*
 * A vertical layout whose two children, an image over a text, are created in code and centred
 * horizontally. Callers fill them through the getters; the order list test reads its empty-list
 * text this way.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: a head image above a notice text.
 */
public class EmptyNotice extends LinearLayout {

	private final ImageView headImageview;
	private final TextView noticeTextview;

	/**
	 * Only the (Context, AttributeSet) constructor exists, the one a layout file uses. The image
	 * is added first, so it sits above the text.
	 */
	public EmptyNotice(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		headImageview = new ImageView(context);
		noticeTextview = new TextView(context);
		addView(headImageview);
		addView(noticeTextview);
	}

	public ImageView getHeadImageview() {
		return headImageview;
	}

	public TextView getNoticeTextview() {
		return noticeTextview;
	}
}
