/*
 * Network callback for the order detail. It stores the order, fills every field and hides the
 * optional rows that have no value. It then resets the buttons and timers for the order's status,
 * starts the logistics request when there is a tracking number, and reloads the recommendations
 * from page 1. Because it runs again after every action callback reloads the detail, each part
 * resets its earlier state.
 */
package cc.quatavel.haohaitao.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.Constant.OrderType;
import cc.quatavel.haohaitao.define.Constant.ReturnOrderStatus;
import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.callback.AjaxStatus;
import com.insark.mylibrary.net.NetSuccessCallback;
import com.insark.mylibrary.widget.time.AcutionTimer;
import com.insark.mylibrary.widget.time.TimeListerer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fills the detail screen from the order and shows the buttons its status allows, by the order
 * list's rules.
 */
class OrderDetailCallback extends NetSuccessCallback {
	final OrderDetailActivity activity;

	OrderDetailCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onDetailLoaded(String url, OrderDetail order, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// Stored first so that other callbacks can read the order once this one returns.
		activity.orderDetail = order;
		activity.nameView.setText(order.getName());
		activity.addressView.setText(order.getAddress());
		activity.storeView.setText(order.getStoreName());
		activity.priceView.setText(order.getOrderAmount());
		// The ship and tariff amounts take the activity, so they are formatted with its resources.
		activity.orderLogisticsView.setText(order.getShipAmount(activity));
		activity.taxView.setText(order.getTariffAmount(activity));
		activity.orderNoView.setText(order.getOrderSn());
		activity.createTimeView.setText(order.getCreateTime());
		// paymentTime is server millis, 0 while unpaid.
		fill(activity.payTimeLayout, activity.payTimeView, order.getPaymentTime() == 0 ? ""
				: new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.getPaymentTime())));
		// fill hides each row whose value is empty or null, so only the times the order has
		// reached are shown.
		fill(activity.sendTimeLayout, activity.sendTimeView, order.getSendTime());
		fill(activity.dealTimeLayout, activity.dealTimeView, order.getDealTime());
		fill(activity.payNoLayout, activity.payNoView, order.getPayNo());
		fill(activity.remarkLayout, activity.remarkView, order.getRemark());
		// The group-buy title row appears only for SPELL orders.
		activity.spellTitleLayout.setVisibility(OrderType.SPELL.getCode().equals(
				order.getOrderType()) ? View.VISIBLE : View.GONE);
		// A new adapter on every load, so a reload after an action replaces the goods rows.
		activity.goodsList.setAdapter(new OrderGoodsAdapter(activity, order.getGoodsArray()));
		showButtons(order);
		// The logistics request starts only when there is a tracking number, so the header keeps
		// its default text otherwise.
		if (!TextUtils.isEmpty(order.getLogiNo())) {
			activity.loadLogistics(order.getLogiNo(), order.getLogiCode());
		}
		// The page is reset before the recommendations load, so a reload starts from the first
		// page again.
		activity.page = 1;
		activity.loadRecommendGoods();
		return false;
	}

	private void showButtons(OrderDetail order) {
		// Every button is hidden first so that a reload never keeps buttons left over from a
		// previous status.
		Button[] buttons = { activity.deleteButton, activity.evaluationButton,
				activity.goodsButton, activity.cancelButton, activity.logisticsButton,
				activity.noticeButton, activity.payButton, activity.spellProgressButton,
				activity.aftersaleButton };
		for (Button button : buttons) {
			button.setVisibility(View.GONE);
		}
		activity.redEnvelopeButton.setVisibility(View.GONE);
		// Both timers are stopped before any restart, so listeners from the previous status stop
		// updating the views.
		activity.timer1.stop();
		activity.timer2.stop();
		// Time left is reckoned from the server's time in the reply; the timers count on from there.
		long now = order.getNowTime();
		// A code that matches no branch below leaves every button hidden and the status text
		// unchanged.
		String code = order.getStatus();
		TextView statusView = activity.statusView;
		if (ReturnOrderStatus.NEW.getCode().equals(code)) {
			// Payable for 30 minutes after creation, then closed (DetailPayTimeListener decides).
			statusView.setText("待付款");
			// Example: an order created 10 minutes before now gives 1,800,000 - 600,000 =
			// 1,200,000 ms, which is 20 minutes left. An order older than 30 minutes gives a
			// negative value.
			run(activity.timer1, 1000L * 60 * 30 - (now - order.getCreateTimeInLong()),
					new DetailPayTimeListener(activity, false), new DetailPayTimeListener(activity, true));
		} else if (ReturnOrderStatus.TOSEND.getCode().equals(code)) {
			statusView.setText("等待卖家发货");
			show(activity.noticeButton, activity.redEnvelopeButton);
			// Cancel is offered for 30 minutes after payment, never for group-buy orders.
			if (!OrderType.SPELL.getCode().equals(order.getOrderType())) {
				// The cancel window is measured from the payment time rather than the creation
				// time.
				run(activity.timer1, 1000L * 60 * 30 - (now - order.getPaymentTime()),
						new DetailCancelTimeListener(activity, false),
						new DetailCancelTimeListener(activity, true));
			}
			// One reminder per 24 hours.
			run(activity.timer2, 1000L * 60 * 60 * 24 - (now - order.getRemindTime()),
					new DetailRemindTimeListener(activity, false), new DetailRemindTimeListener(activity, true));
		} else if (ReturnOrderStatus.TORECEIVE.getCode().equals(code)) {
			statusView.setText("卖家已发货");
			show(activity.goodsButton, activity.logisticsButton, activity.aftersaleButton,
					activity.redEnvelopeButton);
		} else if (ReturnOrderStatus.TOEVALUATION.getCode().equals(code)) {
			statusView.setText("交易成功");
			show(activity.evaluationButton, activity.logisticsButton, activity.aftersaleButton,
					activity.redEnvelopeButton);
		} else if (ReturnOrderStatus.FINISHED.getCode().equals(code)) {
			statusView.setText("交易成功");
			show(activity.deleteButton, activity.logisticsButton, activity.aftersaleButton,
					activity.redEnvelopeButton);
		} else if (ReturnOrderStatus.CANCEL.getCode().equals(code)) {
			statusView.setText("交易关闭");
			show(activity.deleteButton);
		} else if (ReturnOrderStatus.REFUND.getCode().equals(code)) {
			statusView.setText("已退款");
			show(activity.deleteButton);
		} else if (ReturnOrderStatus.REFUNDAPPLY.getCode().equals(code)) {
			// A refund request shows no buttons at all.
			statusView.setText("申请退款");
		} else if (ReturnOrderStatus.SPELLPAY.getCode().equals(code)) {
			statusView.setText("已支付,待成团");
			show(activity.spellProgressButton, activity.redEnvelopeButton);
		}
	}

	/**
	 * Starts the timer with left ms to go (may be negative) and brings the views up to date at once.
	 */
	private static void run(AcutionTimer timer, long left, TimeListerer tick, TimeListerer end) {
		// The ms left may be negative once the window has passed.
		timer.setTime(left);
		// The current time goes back to 0, so a timer reused from an earlier load counts the new
		// span from its start.
		timer.setCurTime(0);
		timer.setTimeListener(tick);
		timer.setTimeoutListener(end);
		timer.start();
		// calibration runs after start so the views show the right state immediately instead of
		// waiting for the first tick.
		timer.calibration();
	}

	private static void show(View... views) {
		for (View view : views) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/** Shows text in view, or hides its row when there is none. */
	private static void fill(View row, TextView view, String text) {
		view.setText(text);
		// An empty or null value hides the whole row, label included.
		row.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		// The cast assumes the request was typed as OrderDetail.
		return onDetailLoaded(url, (OrderDetail) object, status);
	}
}
