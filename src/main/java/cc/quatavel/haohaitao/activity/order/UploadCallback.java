/*
 * Network success handler for an image upload on the good evaluation screen. It casts the reply to
 * Upload and dismisses the progress dialog. On code "1" it stores the returned URL in the entry at
 * uploadIndex and grows the grid.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.define.UploadEntity;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;
import com.insark.mylibrary.util.FileUtil;

import java.io.File;

class UploadCallback extends NetSuccessCallback {

	final OrderGoodEvaluationActivity activity;

	UploadCallback(final OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean onUploadResult(final String url, final Upload upload,
			final AjaxStatus status) {
		activity.progressDialogDissmiss();
		// Any other code only dismisses the dialog, with no toast and no list change.
		if (upload.getCode().equals("1")) {
			activity.uploadList.get(activity.uploadIndex).setImgUrl(upload.getUrl());
			// append an empty slot until five images are uploaded
			if (activity.uploadIndex < 4) {
				final UploadEntity entity = new UploadEntity();
				entity.setFile(new File(FileUtil.getFile("file"
						+ activity.uploadList.size() + ".jpg",
						activity.getPackageName(), activity.context)));
				activity.uploadList.add(entity);
			}
			activity.uploadAdapter.notifyDataSetChanged();
			activity.showShortToast("上传成功");
		}
		return false;
	}

	@Override
	public boolean success(final String url, final Object result,
			final AjaxStatus status) {
		return onUploadResult(url, (Upload) result, status);
	}
}
