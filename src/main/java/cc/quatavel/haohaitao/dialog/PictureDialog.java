/*
 * Builds a two-item chooser whose custom header is a padded title above a thin divider. The chosen
 * item calls back into the OrderGoodEvaluationActivity given to init, which then starts the
 * capture or pick. init and the setters must run before showDialog.
 */
package cc.quatavel.haohaitao.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.activity.order.OrderGoodEvaluationActivity;

/**
 * Asks where a picture comes from: the camera or the gallery.
 */
public class PictureDialog {

	private OrderGoodEvaluationActivity activity;
	private String title = "";
	private int titleColor;
	private int dividerColor;

	public void init(OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	/**
	 * titleColor and dividerColor default to 0, which is fully transparent in Android's ARGB
	 * colours, so an unset colour hides the title text or the divider.
	 */
	public void setDivierColor(int dividerColor) {
		this.dividerColor = dividerColor;
	}

	public void showDialog() {
		final LinearLayout head = new LinearLayout(activity);
		head.setOrientation(LinearLayout.VERTICAL);
		final TextView titleView = new TextView(activity);
		// Converts 16 dp to pixels with the screen density: at density 2.0 the padding is 32 px,
		// at 1.5 it is 24 px.
		final int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
		titleView.setPadding(padding, padding, padding, padding);
		titleView.setTextSize(18);
		titleView.setText(title);
		titleView.setTextColor(titleColor);
		head.addView(titleView);
		final View divider = new View(activity);
		divider.setBackgroundColor(dividerColor);
		// The divider is 2 pixels high, not 2 dp, so it is physically thinner on denser screens.
		head.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 2);
		new AlertDialog.Builder(activity).setCustomTitle(head)
				.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index in the items array: 0 is 拍照 (take a photo), and any
						// other index, here only 1, picks from the album.
						if (which == 0) {
							activity.takePhoto();
						} else {
							activity.pickPhoto();
						}
					}
				}).show();
	}
}
