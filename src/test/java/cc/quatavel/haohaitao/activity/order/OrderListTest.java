/*
 * Exercises the order list fragment inside OrderActivity, and the tabbed OrderSilidingActivity,
 * against a fresh ShopServer. open starts the screen for one MyOrderStatus, advances the looper
 * clock 600 ms so delayed tasks run, and waits until the first load shows its result. row builds a
 * fresh row view for an order from the adapter, so a change that needs the list rebuilt is seen by
 * calling row again.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.Backend;
import cc.quatavel.haohaitao.define.Constant.MyOrderStatus;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitaop.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	@Rule
	public Backend backend = new Backend();
	/**
	 * Kept so a test can recreate the activity.
	 */
	private ActivityController<OrderActivity> controller;
	private OrderActivity activity;

	private OrderListFragment open(MyOrderStatus status) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
		intent.putExtra("cc.quatavel.haohaitaoorder.type", status.getCode());
		controller = Robolectric.buildActivity(OrderActivity.class, intent).setup();
		activity = controller.get();
		OrderListFragment fragment = (OrderListFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.lv_fragment_container);
		idle(600);
		// Any of three signs that the first load finished: select-all checked, orders present, or
		// the empty notice visible.
		Backend.waitFor(() -> fragment.selectAllBox.isChecked() || fragment.orders.size() > 0
				|| fragment.getView().findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
		return fragment;
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static View row(OrderListFragment fragment, String orderId) {
		for (int i = 0; i < fragment.orders.size(); i++) {
			if (fragment.orders.get(i).getOrderId().equals(orderId)) {
				return fragment.adapter.getView(i, null, fragment.listView);
			}
		}
		throw new AssertionError("no row " + orderId);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Presses the positive button of the most recent AlertDialog, then runs the queued main-thread
	 * work.
	 */
	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsTheFirstPageThenTheNextOnReachingTheEnd() {
		OrderListFragment fragment = open(MyOrderStatus.GOOD);
		assertEquals("待收货", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(10, fragment.orders.size());
		assertEquals("121", fragment.orders.get(0).getOrderId());
		// The first page holds 10 orders. Selecting the tenth row and letting 100 ms pass loads
		// page 2, which adds the last 2.
		fragment.listView.setSelection(9);
		idle(100);
		Backend.waitFor(() -> fragment.orders.size() == 12);
		assertEquals(2, fragment.page);
	}

	@Test
	public void theListFollowsItsScreensLifecycle() throws Exception {
		OrderListFragment fragment = open(MyOrderStatus.GOOD);
		// After recreate the container holds a single child, so the restored fragment is not added
		// twice.
		controller.recreate();
		assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.lv_fragment_container)).getChildCount());
		// The old fragment's elapsedSeconds must stay the same over 1.5 s of real time once its
		// screen is gone.
		int seconds = fragment.elapsedSeconds;
		Thread.sleep(1500);
		assertEquals(seconds, fragment.elapsedSeconds);
	}

	@Test
	public void anEmptyListShowsItsNotice() {
		// With both evaluable orders moved to status "4", the evaluation tab is empty: the list
		// layout is hidden and the notice reads 您还没有待评价订单！ (you have no orders to evaluate).
		backend.server.order("141").addProperty("status", "4");
		backend.server.order("142").addProperty("status", "4");
		OrderListFragment fragment = open(MyOrderStatus.EVALUATION);
		assertEquals(View.GONE, fragment.getView().findViewById(R.id.l_noempty).getVisibility());
		assertEquals("您还没有待评价订单！", ((cc.quatavel.haohaitao.widget.EmptyNotice) fragment.getView()
				.findViewById(R.id.en)).getNoticeTextview().getText().toString());
	}

	@Test
	public void rowsShowTheButtonsOfTheirStatus() {
		OrderListFragment fragment = open(MyOrderStatus.SEND);
		// Order 111 is fresh: it shows 等待卖家发货, a cancel label starting with 取消订单 plus more text,
		// and a 提醒发货 remind button. Order 112 was already reminded: it has no cancel and a
		// disabled button starting with 本次已提醒. Order 113, a spell order, cannot be cancelled.
		View fresh = row(fragment, "111");
		assertEquals("等待卖家发货", text(fresh, R.id.tv_order_status));
		assertTrue(text(fresh, R.id.btn_cancel).startsWith("取消订单 "));
		assertEquals("提醒发货", text(fresh, R.id.btn_send));
		View reminded = row(fragment, "112");
		assertEquals(View.GONE, reminded.findViewById(R.id.btn_cancel).getVisibility());
		assertTrue(text(reminded, R.id.btn_send).startsWith("本次已提醒 "));
		assertTrue(!reminded.findViewById(R.id.btn_send).isEnabled());
		View spell = row(fragment, "113");
		assertEquals(View.GONE, spell.findViewById(R.id.btn_cancel).getVisibility());
	}

	@Test
	public void thePayCountdownClosesTheRowAtThirtyMinutes() {
		OrderListFragment fragment = open(MyOrderStatus.PAY);
		View row = row(fragment, "101");
		assertEquals("待付款", text(row, R.id.tv_order_status));
		assertTrue(shown(row, R.id.btn_pay));
		assertTrue(shown(row(fragment, "103"), R.id.btn_delete));
		// Advances the looper clock by 61 s, past row 101's limit. The same view now shows 交易关闭,
		// hides pay and offers delete, like the already closed 103.
		idle(61000);
		assertEquals("交易关闭", text(row, R.id.tv_order_status));
		assertEquals(View.GONE, row.findViewById(R.id.btn_pay).getVisibility());
		assertTrue(shown(row, R.id.btn_delete));
	}

	@Test
	public void mergedPaymentSendsTheSelectedOrders() {
		OrderListFragment fragment = open(MyOrderStatus.PAY);
		// Select-all picks the two payable orders, 101 and 102; the closed 103 is left out, as the
		// count (2) shows. The merged reply's serials are joined by commas, 102 first, and the pay
		// screen opens for a result.
		fragment.getView().findViewById(R.id.cbx_all).performClick();
		Button pay = (Button) fragment.getView().findViewById(R.id.btn_all_pay);
		assertEquals("立即支付(2)", pay.getText().toString());
		pay.performClick();
		Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		Pay sent = (Pay) intent.getSerializableExtra("cc.quatavel.haohaitaopay");
		assertEquals("HT102,HT101", sent.getOrderSn());
		assertEquals("cc.quatavel.haohaitao.activity.buy.PayMethedActivity", intent.getComponent().getClassName());
	}

	@Test
	public void cancelAndDeleteChangeTheBackendAndTheList() {
		OrderListFragment fragment = open(MyOrderStatus.PAY);
		// Cancel keeps the order on the server with status "5" and drops it from this tab; delete
		// removes it from the server.
		row(fragment, "102").findViewById(R.id.btn_cancel).performClick();
		confirm();
		Backend.waitFor(() -> fragment.orders.size() == 2);
		assertEquals("5", backend.status("102"));
		row(fragment, "103").findViewById(R.id.btn_delete).performClick();
		confirm();
		Backend.waitFor(() -> fragment.orders.size() == 1);
		assertEquals(null, backend.server.order("103"));
	}

	@Test
	public void remindLocksTheButton() {
		OrderListFragment fragment = open(MyOrderStatus.SEND);
		View row = row(fragment, "111");
		// The server records remindTime first; the rebuilt row then shows the locked label.
		row.findViewById(R.id.btn_send).performClick();
		Backend.waitFor(() -> backend.server.order("111").get("remindTime").getAsLong() > 0);
		Backend.waitFor(() -> text(row(fragment, "111"), R.id.btn_send).startsWith("本次已提醒 "));
	}

	@Test
	public void confirmedReceiptOffersTheEvaluation() {
		OrderListFragment fragment = open(MyOrderStatus.GOOD);
		// Confirming receipt sets status "3" and reloads the list, so 122 moves to the top; a
		// second dialog then offers the store evaluation for order 121.
		row(fragment, "121").findViewById(R.id.btn_goods).performClick();
		confirm();
		Backend.waitFor(() -> fragment.orders.get(0).getOrderId().equals("122"));
		assertEquals("3", backend.status("121"));
		confirm();
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("121", intent.getStringExtra("cc.quatavel.haohaitaoorder.id"));
		assertEquals(OrderStoreEvaluationActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void rowLinksOpenTheirScreens() {
		OrderListFragment fragment = open(MyOrderStatus.GOOD);
		View row = row(fragment, "121");
		// Each link is checked in turn: logistics gets the order id, the store header gets the
		// server's storeId, and the order body opens the detail screen for a result.
		row.findViewById(R.id.btn_logistics).performClick();
		assertEquals("121", shadowOf(activity).getNextStartedActivity().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		row.findViewById(R.id.r_store).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(backend.server.order("121").get("storeId").getAsString(),
				store.getStringExtra("cc.quatavel.haohaitaostore.id"));
		row.findViewById(R.id.l_order).performClick();
		assertEquals(OrderDetailActivity.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theTabbedScreenOpensOnItsTabAndRefreshesAllAfterAChange() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSilidingActivity.class);
		// Type "1" opens on the second tab. fragments[0].page is set to 2 so that a reload, which
		// resets it to 1, can be detected.
		intent.putExtra("cc.quatavel.haohaitaotype", "1");
		OrderSilidingActivity tabs = Robolectric.buildActivity(OrderSilidingActivity.class, intent).setup().get();
		idle(600);
		OrderListFragment shipping = tabs.fragments[1];
		Backend.waitFor(() -> tabs.fragments[0].orders.size() == 3 && shipping.orders.size() == 3);
		assertEquals(1, tabs.pager.getCurrentItem());
		tabs.fragments[0].page = 2;
		row(shipping, "111").findViewById(R.id.btn_cancel).performClick();
		confirm();
		Backend.waitFor(() -> {
			idle(100); // the lists reload after a short delay
			return shipping.orders.size() == 2;
		});
		// Cancelling 111, an order awaiting shipment, sets status "7" rather than the "5" an
		// unpaid cancel gives. Every tab then reloads, as fragments[0].page back at 1 shows.
		assertEquals("7", backend.status("111"));
		assertEquals(1, tabs.fragments[0].page);
	}
}
