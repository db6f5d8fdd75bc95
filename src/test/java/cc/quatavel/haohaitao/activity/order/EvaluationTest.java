/*
 * Drives the store and goods evaluation screens against a fresh ShopServer for each test. store
 * opens the store screen for an order and waits until that order is held as the application's
 * commentOrder. The goods screen depends on that, so its test opens the store screen first.
 * pickPicture simulates an album pick with a generated PNG.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import cc.quatavel.haohaitao.Backend;
import cc.quatavel.haohaitaop.R;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

	@Rule
	public Backend backend = new Backend();

	private OrderStoreEvaluationActivity store(String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderStoreEvaluationActivity.class);
		intent.putExtra("cc.quatavel.haohaitaoorder.id", orderId);
		OrderStoreEvaluationActivity activity = Robolectric.buildActivity(OrderStoreEvaluationActivity.class, intent)
				.setup().get();
		// The screen loads the order asynchronously; commentOrder becoming non-null is the sign
		// that it arrived.
		Backend.waitFor(() -> activity.application.getCommentOrder() != null);
		return activity;
	}

	@Test
	public void fiveStarsShowTheFullBar() {
		OrderStoreEvaluationActivity activity = store("141");
		// Setting 5 on the partial bar hides it and shows the full bar at 5; setting the full bar
		// below 5 swaps back and carries the value over.
		activity.storeRating.setRating(5);
		assertEquals(View.GONE, activity.storeRating.getVisibility());
		assertEquals(5f, activity.storeFullRating.getRating(), 0);
		activity.storeFullRating.setRating(3);
		assertEquals(View.VISIBLE, activity.storeRating.getVisibility());
		assertEquals(3f, activity.storeRating.getRating(), 0);
	}

	@Test
	public void aStoreEvaluationIsSentAndTheScreenCloses() {
		OrderStoreEvaluationActivity activity = store("141");
		activity.storeRating.setRating(4);
		// Submitting sends the score and finishes with RESULT_OK, after which the server holds the
		// score as the string "4".
		activity.findViewById(R.id.btn_submit).performClick();
		Backend.waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("4", backend.server.order("141").get("storeScore").getAsString());
	}

	/**
	 * Clicks the last slot's image, which opens PictureDialog, and picks item 1, the album. The
	 * resulting pick request is answered with a file URI to a 40×30 PNG written to the cache dir.
	 * The helper returns once the list has grown by one, a fresh empty slot following the filled
	 * one.
	 */
	private static void pickPicture(OrderGoodEvaluationActivity activity) throws Exception {
		GridView grid = (GridView) activity.findViewById(R.id.gv_upload);
		int last = activity.uploadList.size() - 1;
		// getView builds the row afresh from the adapter, so the click reaches the adapter's
		// listener for that position.
		grid.getAdapter().getView(last, null, grid).findViewById(R.id.img_upload).performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		File picture = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Backend.waitFor(() -> activity.uploadList.size() == last + 2);
	}

	@Test
	public void aGoodsEvaluationUploadsItsPictureAndMarksTheGood() throws Exception {
		store("142");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderGoodEvaluationActivity.class);
		// Index 1 selects the second good of order 142, the commentOrder loaded just before.
		intent.putExtra("cc.quatavel.haohaitaogood.index", 1);
		OrderGoodEvaluationActivity activity = Robolectric.buildActivity(OrderGoodEvaluationActivity.class, intent)
				.setup().get();
		pickPicture(activity);
		GridView grid = (GridView) activity.findViewById(R.id.gv_upload);
		// Deleting the picked picture leaves only the empty add slot.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_delete).performClick();
		assertEquals(1, activity.uploadList.size());
		assertNull(activity.uploadList.get(0).getBmp());
		pickPicture(activity);
		// Read before submitting: the uploaded URL of the one picture, which the server must store
		// unchanged in imgUrls.
		String url = activity.uploadList.get(0).getImgUrl();
		activity.starRating.setRating(5);
		activity.findViewById(R.id.btn_submit).performClick();
		Backend.waitFor(activity::isFinishing);
		JsonObject good = backend.server.order("142").getAsJsonArray("goodsArray").get(1).getAsJsonObject();
		assertEquals("1", good.get("goodsCommented").getAsString());
		assertEquals(url, good.getAsJsonObject("comment").get("imgUrls").getAsString());
		// The URL ends in .jpg even though a PNG was picked.
		assertTrue(url.endsWith(".jpg"));
		// The application's commentOrder is marked as well, not only the server's copy.
		assertEquals("1", activity.application.getCommentOrder().getGoodsArray()[1].getGoodsCommented());
	}
}
