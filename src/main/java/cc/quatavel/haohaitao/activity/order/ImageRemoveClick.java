/*
 * Delete handler for one image cell. It removes that entry from uploadList and appends a fresh
 * empty entry when the new last entry already has an image URL. It then refreshes the grid
 * adapter.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.UploadEntity;

import com.insark.mylibrary.util.FileUtil;

import java.io.File;

class ImageRemoveClick implements View.OnClickListener {

	final ImageGridAdapter owner;

	private final int position;

	ImageRemoveClick(final ImageGridAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		owner.activity.uploadList.remove(position);
		// restore the empty slot if the list had been full
		if (!owner.activity.uploadList.get(owner.activity.uploadList.size() - 1).getImgUrl()
				.equals("")) {
			final UploadEntity entity = new UploadEntity();
			entity.setFile(new File(FileUtil.getFile("file"
					+ owner.activity.uploadList.size() + ".jpg",
					owner.activity.getPackageName(), owner.activity.context)));
			owner.activity.uploadList.add(entity);
		}
		owner.activity.uploadAdapter.notifyDataSetChanged();
	}
}
