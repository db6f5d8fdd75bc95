/*
 * Lets the user rate one good of the comment order, write text and attach pictures, then posts the
 * comment. onCreate picks the good by the index in the intent and pairs two rating bars whose
 * listeners copy each value into the other bar. Camera and gallery results go through
 * onActivityResult, which downsamples the picture, rewrites it as a JPEG into the current slot's
 * file and uploads it; UploadCallback handles the reply. On submit, every non-empty slot URL is
 * joined with commas and sent with the score and the text. uploadIndex must point at the target
 * slot before takePhoto or pickPhoto runs, because the result handler reads it again.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.define.UploadEntity;
import cc.quatavel.haohaitao.dialog.PictureDialog;
import cc.quatavel.haohaitaop.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.insark.mylibrary.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Evaluates one good of the comment order: stars, text and up to five uploaded pictures.
 */
public class OrderGoodEvaluationActivity extends BaseActivity {

	/**
	 * Request codes for onActivityResult; only REQUEST_GALLERY is tested, so any other successful
	 * request is read from the slot's own file.
	 */
	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_GALLERY = 2;

	RatingBar starRating;
	RatingBar fullStarRating;
	private EditText contentEdit;
	private GoodsArray good;
	/**
	 * The picture slots; the last one without a bitmap is the add slot.
	 */
	ArrayList<UploadEntity> uploadList = new ArrayList<UploadEntity>();
	ImageGridAdapter uploadAdapter = new ImageGridAdapter(this);
	/**
	 * The slot a picked picture goes to.
	 */
	int uploadIndex;
	PictureDialog pictureDialog = new PictureDialog();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_good_evaluation);
		setTitle("评价商品");
		// The index extra defaults to 0, and the application must already hold the comment order
		// when this screen opens.
		good = application.getCommentOrder().getGoodsArray()[getIntent().getIntExtra(
				"cc.quatavel.haohaitaogood.index", 0)];
		((SimpleDraweeView) findViewById(R.id.img_good)).setImageURI(Uri.parse(application
				.getImageBaseUrl() + good.getImage()));
		((TextView) findViewById(R.id.tv_name)).setText(good.getName());
		starRating = (RatingBar) findViewById(R.id.rb_star);
		fullStarRating = (RatingBar) findViewById(R.id.rb_star_full);
		// each listener copies into the other bar
		starRating.setOnRatingBarChangeListener(new GoodStarRatingSyncListener(this));
		fullStarRating.setOnRatingBarChangeListener(new GoodStarRatingListener(this));
		contentEdit = (EditText) findViewById(R.id.et_content);
		// The first slot starts with no bitmap and a fixed file, file0.jpg, which both the camera
		// output and the re-encoded JPEG later use.
		final UploadEntity entity = new UploadEntity();
		entity.setFile(new File(FileUtil.getFile("file0.jpg", getPackageName(), context)));
		uploadList.add(entity);
		((GridView) findViewById(R.id.gv_upload)).setAdapter(uploadAdapter);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	/**
	 * The camera writes into the slot's file.
	 */
	public void takePhoto() {
		// With EXTRA_OUTPUT the camera writes the full picture into the slot's file, so the result
		// handler reads that file rather than the returned intent.
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(uploadList.get(uploadIndex).getFile()));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	public void pickPhoto() {
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or shot leaves the slot and the adapter as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		final UploadEntity entity = uploadList.get(uploadIndex);
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// A gallery result is read from its content URI, a camera result from the file the
			// camera wrote; copy closes both streams once all bytes are buffered.
			copy(requestCode == REQUEST_GALLERY ? getContentResolver().openInputStream(
					data.getData()) : new FileInputStream(entity.getFile()), bytes);
			final byte[] picture = bytes.toByteArray();
			// halve until the long side is at most 800px
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels; if the
			// bytes are not an image these are -1, the loop below does not run and the full decode
			// then yields null.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
			options.inSampleSize = 1;
			// The sample size only doubles. For 3000x2000: 3000/1 and 3000/2 = 1500 exceed 800,
			// 3000/4 = 750 does not, so the size is 4 and the decoded bitmap is about 750x500.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 800) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			final Bitmap bmp = BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
			// Undecodable data falls into the same catch as a read failure, so the user gets one
			// toast and no upload starts.
			if (bmp == null) {
				throw new IOException("not a picture");
			}
			// The slot's file is overwritten with the reduced JPEG at quality 90, so the upload
			// sends that file and not the full-size original.
			final OutputStream out = new FileOutputStream(entity.getFile());
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			// Giving the slot a bitmap turns it from the add slot into a picture slot before the
			// grid is redrawn.
			entity.setBmp(bmp);
		} catch (IOException e) {
			showShortToast("读取图片失败");
			return;
		}
		uploadAdapter.notifyDataSetChanged();
		// The upload starts only after the file is saved locally; the shared param field is
		// rebuilt, so any earlier request parameters are dropped.
		param = getBasicParam();
		param.put("file", entity.getFile());
		progressDialogShow();
		ajax("mobileMember!uploadImage.do", param, true, Upload.class, new UploadCallback(this));
	}

	/**
	 * Copies until read returns 0 or -1, then closes both streams, so callers must not reuse
	 * either stream.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		final byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		out.close();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_submit) {
			// Slots without an uploaded URL are skipped, and the comma goes only between entries;
			// slots "a", "" and "b" give "a,b". getImgUrl must not be null for any slot.
			final StringBuilder urls = new StringBuilder();
			for (UploadEntity entity : uploadList) {
				if (!entity.getImgUrl().equals("")) {
					urls.append(urls.length() == 0 ? "" : ",").append(entity.getImgUrl());
				}
			}
			param = getBasicParam();
			param.put("orderId", application.getCommentOrder().getOrderId());
			param.put("goodsId", good.getGoodsId());
			// The rating is truncated toward zero, so 3.5 stars is sent as 3.
			param.put("score", (int) starRating.getRating());
			param.put("content", contentEdit.getText().toString());
			param.put("imgUrls", urls.toString());
			progressDialogShow();
			ajax("mobileMember!saveGoodsComment.do", param, true, GenralParam.class,
					new EvaluationSavedCallback(this));
		}
	}
}
