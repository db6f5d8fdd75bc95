/*
 * Exercises the order detail and logistics screens against a fresh ShopServer. detail opens a
 * screen for an order id and waits for both the order and its recommended goods. click presses a
 * button, then the positive button of the confirm dialog it raised. Each order id in the server
 * data stands for one state: 141 evaluable, 102 unpaid, 151 deletable, 121 awaiting receipt, 111
 * awaiting shipment and 191 with spell progress.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cc.quatavel.haohaitao.Backend;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitaop.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	@Rule
	public Backend backend = new Backend();

	private static <T extends Activity> T open(Class<T> screen, String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("cc.quatavel.haohaitaoorder.id", orderId);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static OrderDetailActivity detail(String orderId) {
		OrderDetailActivity activity = open(OrderDetailActivity.class, orderId);
		// The order and the recommended goods load separately, and tests count items, so the order
		// alone is not enough.
		Backend.waitFor(() -> activity.orderDetail != null && activity.items.size() > 0);
		return activity;
	}

	/**
	 * Presses whatever AlertDialog opened last, then runs the main looper so the work started by
	 * the confirm callback is queued and begun.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void fillsTheHeaderAndTheButtonsOfTheStatus() {
		OrderDetailActivity activity = detail("141");
		// Order 141 shows 交易成功 (trade successful) with serial HT141 and no remark, and offers only
		// the evaluation and logistics actions.
		assertEquals("交易成功", activity.statusView.getText().toString());
		assertEquals("HT141", activity.orderNoView.getText().toString());
		assertEquals(View.GONE, activity.remarkLayout.getVisibility());
		assertTrue(shown(activity, R.id.btn_evaluation) && shown(activity, R.id.btn_logistics));
		assertFalse(shown(activity, R.id.btn_pay) || shown(activity, R.id.btn_cancel));
		// The first logistics line starts with 已发货 at first and changes only after a later reply
		// arrives.
		Backend.waitFor(() -> !activity.logistics1View.getText().toString().startsWith("已发货"));
	}

	@Test
	public void cancelGoesThroughTheDialogAndReloads() {
		OrderDetailActivity activity = detail("102");
		// The pay button's label starts with 立即付款 and a space, followed by more text.
		assertTrue(activity.payButton.getText().toString().startsWith("立即付款 "));
		click(activity, R.id.btn_cancel);
		Backend.waitFor(() -> activity.statusView.getText().toString().equals("交易关闭"));
		// Cancelling moves the server status to "5", the screen reloads to 交易关闭 (closed), and the
		// caller receives RESULT_OK.
		assertEquals("5", backend.status("102"));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void deleteClosesTheScreen() {
		OrderDetailActivity activity = detail("151");
		click(activity, R.id.btn_delete);
		Backend.waitFor(activity::isFinishing);
		// After the delete the server no longer has the order, and the screen has finished.
		assertEquals(null, backend.server.order("151"));
	}

	@Test
	public void confirmedReceiptReloadsAndOffersTheEvaluation() {
		OrderDetailActivity activity = detail("121");
		click(activity, R.id.btn_goods);
		// Confirming receipt reloads the screen to 交易成功; a second dialog's positive button then
		// starts the store evaluation for a result.
		Backend.waitFor(() -> activity.statusView.getText().toString().equals("交易成功"));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(OrderStoreEvaluationActivity.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void remindLocksTheNoticeButton() {
		OrderDetailActivity activity = detail("111");
		assertTrue(activity.noticeButton.isEnabled());
		activity.noticeButton.performClick();
		// The button turns disabled once the reminder reply arrives, and the server records a
		// non-zero remindTime.
		Backend.waitFor(() -> !activity.noticeButton.isEnabled());
		assertTrue(backend.server.order("111").get("remindTime").getAsLong() > 0);
	}

	@Test
	public void recommendedGoodsPageOnPullUp() {
		OrderDetailActivity activity = detail("141");
		// The first page of recommended goods has 8 items. One pull-up loads 2 more, after which
		// pull-up is disabled.
		assertEquals(8, activity.items.size());
		assertEquals(Mode.PULL_FROM_END, activity.refreshListView.getMode());
		// Calls the listener directly instead of simulating a drag.
		new RefreshListener(activity).onRefresh(activity.refreshListView);
		Backend.waitFor(() -> activity.items.size() == 10);
		assertEquals(Mode.DISABLED, activity.refreshListView.getMode());
	}

	@Test
	public void copyPayAndSpellProgress() {
		OrderDetailActivity activity = detail("102");
		// The copy link puts the serial HT102 on the clipboard.
		activity.findViewById(R.id.tv_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("HT102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Paying opens the pay screen for a result, with a Pay extra carrying the serial.
		activity.payButton.performClick();
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("HT102", ((Pay) pay.getSerializableExtra("cc.quatavel.haohaitaopay")).getOrderSn());
		String unpaid = activity.statusView.getText().toString();
		// The server's status changes to "1" before RESULT_OK is delivered, so the reload must
		// show a different status text.
		backend.server.order("102").addProperty("status", "1");
		shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null);
		Backend.waitFor(() -> !activity.statusView.getText().toString().equals(unpaid));
		OrderDetailActivity spell = detail("191");
		// Order 191's spell progress button opens a screen whose value extra ends with
		// groupdetail.html?groupId=G02.
		spell.spellProgressButton.performClick();
		assertTrue(shadowOf(spell).getNextStartedActivity().getStringExtra("cc.quatavel.haohaitaovalue")
				.endsWith("groupdetail.html?groupId=G02"));
	}

	@Test
	public void logisticsShowsTheTraceOrTheNotice() {
		// Order 121 has a trace: its number, its company name and more than one line appear.
		// Orders 102 and 132 have none, so the notice shows and the trace layout is hidden.
		LogisticsActivity traced = open(LogisticsActivity.class, "121");
		Backend.waitFor(() -> traced.logisticsList.getAdapter() != null);
		assertEquals("SF121", traced.logisticsNoView.getText().toString());
		assertEquals("顺丰速运", traced.logisticsTypeView.getText().toString());
		assertTrue(traced.logisticsList.getAdapter().getCount() > 1);
		for (String orderId : new String[] { "102", "132" }) {
			LogisticsActivity none = open(LogisticsActivity.class, orderId);
			Backend.waitFor(() -> none.noticeView.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, none.logisticsLayout.getVisibility());
		}
	}
}
