/*
 * Per-slot state of the evaluation screen's picture grid: file and bmp describe the local picture,
 * and imgUrl the uploaded copy. In the goods evaluation test, a pick into the last slot appends a
 * fresh slot, and the slot left after a delete has a null bmp.
 */
package cc.quatavel.haohaitao.define;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

/**
 * One picture slot of a goods evaluation: its local file, its bitmap once picked and its URL once
 * uploaded ("" before).
 */
public class UploadEntity {
	private File file;
	private Bitmap bmp;
	private String imgUrl = "";
	private ImageView imageView;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
}
