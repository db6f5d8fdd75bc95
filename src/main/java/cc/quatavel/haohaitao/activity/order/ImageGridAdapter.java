/*
 * Grid adapter that draws one cell per entry of the activity's uploadList, reusing the passed view
 * when there is one. Every cell gets an ImageClickListener and an ImageRemoveClick bound to its
 * current position.
 */
package cc.quatavel.haohaitao.activity.order;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import cc.quatavel.haohaitaop.R;

class ImageGridAdapter extends BaseAdapter {

	final OrderGoodEvaluationActivity activity;

	ImageGridAdapter(final OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.uploadList.size();
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(activity.context).inflate(
					R.layout.upload_btn, null);
		}
		final ImageView imageView = (ImageView) view
				.findViewById(R.id.img_upload);
		final ImageButton button = (ImageButton) view
				.findViewById(R.id.btn_delete);
		// Each bind stores the ImageView on its entry, so after view reuse the entry points at the
		// view now showing it.
		activity.uploadList.get(position).setImageView(imageView);
		// An entry without a bitmap shows the upload placeholder and hides delete; one with a
		// bitmap shows the image and the delete button.
		if (activity.uploadList.get(position).getBmp() == null) {
			imageView.setImageResource(R.drawable.upload);
			button.setVisibility(View.GONE);
		} else {
			imageView
					.setImageDrawable(new BitmapDrawable(activity.getResources(),
							activity.uploadList.get(position).getBmp()));
			button.setVisibility(View.VISIBLE);
		}
		// Listeners are replaced on every bind so a reused view never keeps an old position.
		imageView.setOnClickListener(new ImageClickListener(this, position));
		button.setOnClickListener(new ImageRemoveClick(this, position));
		return view;
	}
}
