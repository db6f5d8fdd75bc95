/*
 * Click handler for one cell of the evaluation image grid. A cell other than the last opens
 * ImageViewActivity over the uploaded images. The last cell records its position and opens the
 * picture-choosing dialog.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.ImageViewActivity;
import cc.quatavel.haohaitaop.R;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {

	final ImageGridAdapter owner;

	private final int position;

	ImageClickListener(final ImageGridAdapter owner, final int position) {

		this.owner = owner;

		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// the last slot picks a new picture, the others open the viewer
		if (position != owner.activity.uploadList.size() - 1) {
			final ArrayList<String> arraylist = new ArrayList<String>();
			// The last entry is left out of the URL list. With three entries, say two uploaded
			// plus the picker slot, a click on position 1 sends the URLs of entries 0 and 1 with
			// index 1.
			for (int i = 0; i < owner.activity.uploadList.size() - 1; i++) {
				arraylist.add(owner.activity.uploadList.get(i).getImgUrl());
			}
			final Intent intent = new Intent(owner.activity.context,
					ImageViewActivity.class);
			intent.putExtra("intent.urls", arraylist);
			intent.putExtra("intent.index", position);
			owner.activity.startActivity(intent);
		} else {
			// uploadIndex tells UploadCallback which entry receives the uploaded URL.
			owner.activity.uploadIndex = position;
			owner.activity.pictureDialog.init(owner.activity);
			owner.activity.pictureDialog.setTitle("选择图片");
			owner.activity.pictureDialog.setTitleColor(owner.activity.getResources()
					.getColor(R.color.common_style));
			owner.activity.pictureDialog.setDivierColor(owner.activity.getResources()
					.getColor(R.color.common_style));
			owner.activity.pictureDialog.showDialog();
		}
	}
}
