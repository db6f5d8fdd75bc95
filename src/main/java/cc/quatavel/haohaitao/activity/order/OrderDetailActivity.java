/*
 * Shows one order and runs the actions on it. onCreate inflates a header with the order fields and
 * puts it on top of a pull-to-refresh list backed by OrderAdapter. It sends every button to
 * onClick and then calls loadOrderDetail. Each server action (detail, delete, cancel, confirm
 * receipt, remind to ship, logistics, recommended goods) rebuilds the shared param map and hands
 * the reply to its own callback class. onClick does nothing while orderDetail is null. A RESULT_OK
 * from a started screen, or a user change, reloads the detail.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.adapter.OrderAdapter;
import cc.quatavel.haohaitao.activity.aftersale.AftersaleListActivity;
import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.dialog.ConfirmDialog;
import cc.quatavel.haohaitao.dialog.ShareDialog;
import cc.quatavel.haohaitao.define.Constant.ReturnOrderStatus;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.Logistics;
import cc.quatavel.haohaitao.define.OrderDetail;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitaop.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.insark.mylibrary.widget.listview.UnScrollListView;
import com.insark.mylibrary.widget.time.AcutionTimer;

import java.util.ArrayList;

/**
 * 订单详情页面，显示订单基本信息，进行订单操作。
 */
public class OrderDetailActivity extends JPushActivity {

	Button aftersaleButton;
	ImageButton redEnvelopeButton;
	LinearLayout serviceLayout; // 客服
	private TextView copyView;
	TextView taxView; // 交易税
	TextView orderLogisticsView; // 运费
	TextView goodNoticeView;
	TextView remarkView; // 留言
	LinearLayout remarkLayout; // 留言
	TextView logistics1View; // 物流消息
	TextView logistics2View; // 物流消息
	LinearLayout spellTitleLayout; // 拼团标识
	OrderDetail orderDetail;
	/**
	 * Both timers are created in onCreate and stopped in onDestroy.
	 */
	AcutionTimer timer1;
	AcutionTimer timer2;
	PullToRefreshListView refreshListView;
	ListView listView;
	/**
	 * Sent as the page parameter by loadRecommendGoods. As an int field it starts at 0.
	 */
	int page;
	OrderAdapter adapter;

	TextView statusView; // 状态
	private RelativeLayout logisticsEntryLayout; // 物流入口
	TextView nameView; // 收货人
	TextView addressView; // 收货地址
	private RelativeLayout storeLayout; // 店铺
	TextView storeView; // 商店名称
	UnScrollListView goodsList; // 商品
	TextView priceView; // 订单金额
	TextView orderNoView; // 订单编号
	TextView createTimeView; // 创建时间
	TextView payTimeView; // 付款时间
	TextView sendTimeView; // 发货时间
	TextView dealTimeView; // 成交时间
	TextView payNoView; // 支付单号
	LinearLayout payTimeLayout;
	LinearLayout sendTimeLayout;
	LinearLayout dealTimeLayout;
	LinearLayout payNoLayout;

	Button deleteButton;
	Button logisticsButton;
	Button evaluationButton;
	Button noticeButton;
	Button goodsButton;
	Button payButton;
	Button cancelButton;
	Button spellProgressButton;

	/**
	 * Raw list handed to OrderAdapter in onCreate as its data.
	 */
	ArrayList items = new ArrayList();

	final void loadOrderDetail() {
		// The order id comes from the launching intent. The logistics, evaluation, remind, pay and
		// share actions read the same extra.
		param = getBasicParam();
		param.put("orderId",
				getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		progressDialogShow();
		ajax("mobileMember!orderDetail.do", param, true,
				OrderDetail.class, new OrderDetailCallback(this));
	}

	/**
	 * 删除订单。
	 */
	final void deleteOrder(String id) {
		param = getBasicParam();
		param.put("orderId", id);
		progressDialogShow();
		ajax("mobileMember!delOrder.do", param, true,
				GenralParam.class, new DetailDeleteOrderCallback(this));
	}

	/**
	 * 加载物流单信息。
	 */
	final void loadLogistics(String logisticsNo, String logisticsCode) {
		// This placeholder is set before the request is sent, so it is the text shown while the
		// trace loads. No progress dialog is shown for this request.
		logistics1View.setText("已发货，暂无物流信息");
		param = getBasicParam();

		param.put("logiCode", logisticsCode);// 物流公司编码
		param.put("logiNo", logisticsNo);// 物流单号
		ajax("mobileMember!getLogisticsMessage.do", param, true,
				Logistics.class, new DetailLogisticsCallback(this));
	}

	/**
	 * 加载推荐商品。
	 */
	final void loadRecommendGoods() {
		param = getBasicParam();
		param.put("page", page);
		// Each page asks for eight recommended goods.
		param.put("pageSize", 8);
		ajax("mobileFightGroup!groupRecommend.do", param, true,
				GoodList.class, new RecommendGoodsCallback(this));
	}

	/**
	 * Reached after the cancel confirmation dialog. The result goes to DetailCancelOrderCallback.
	 */
	final void cancelOrder(String orderId) { // 调用取消订单接口
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!cancelOrder.do", param, true,
				GenralParam.class, new DetailCancelOrderCallback(this));
	}

	/**
	 * 确认收货 orderId - 订单id
	 */
	final void confirmReceipt(String orderId) {
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!orderConfirmRog.do", param, true,
				GenralParam.class, new DetailConfirmReceiptCallback(this, orderId));
	}

	/**
	 * 提醒发货
	 */
	private void remindShipment(String orderId) {
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!remindShipments.do", param, true,
				GenralParam.class, new DetailRemindShipmentCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK triggers a reload, and the request code is not checked. The evaluation
		// and pay screens both start with code 1.
		if (resultCode == RESULT_OK) {
			loadOrderDetail();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every action below reads orderDetail or needs a loaded order, so taps are ignored until
		// it is set.
		if (this.orderDetail != null) {
			switch (v.getId()) {
			case R.id.btn_aftersale:// 售后
				Intent intent = new Intent(context, AftersaleListActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue",
						orderDetail.getOrderSn());
				startActivity(intent);
				break;
			case R.id.r_logsitics: // 物流入口
			case R.id.btn_logistics: // 物流
				// Only the order id is passed. LogisticsActivity loads the detail itself from that
				// id.
				Intent logisticsIntent = new Intent(context,
						LogisticsActivity.class);
				logisticsIntent.putExtra("cc.quatavel.haohaitaoorder.id", getIntent()
						.getStringExtra("cc.quatavel.haohaitaoorder.id"));
				startActivity(logisticsIntent);
				break;
			case R.id.btn_cancel: // 取消订单

				final ConfirmDialog cancelDialog = new ConfirmDialog();
				cancelDialog.init(context);
				// A NEW order gets only a title. Any other status gets the confirm question as the
				// message and the refund-timing notice as the title.
				if (orderDetail.getStatus().equals(
						ReturnOrderStatus.NEW.getCode())) {
					cancelDialog.setTitle("确认取消订单?");
				} else {
					cancelDialog.setMessage("确认取消订单?");
					cancelDialog
							.setTitle("经平台审核通过后,您已付款项将在7~15个工作日内返回到支付原账号");
				}

				cancelDialog
						.setConfirmCallback(new CancelDialogCallback(this,
								cancelDialog));

				cancelDialog.showDialog();
				break;
			case R.id.btn_delete:
				final ConfirmDialog deleteDialog = new ConfirmDialog();
				deleteDialog.init(context);
				deleteDialog.setTitle("是否删除?");
				deleteDialog
						.setConfirmCallback(new DeleteDialogCallback(this,
								deleteDialog));
				deleteDialog.showDialog();
				break;
			case R.id.btn_evaluation:
				Intent evaluationIntent = new Intent(context,
						OrderStoreEvaluationActivity.class);
				evaluationIntent.putExtra("cc.quatavel.haohaitaoorder.id", getIntent()
						.getStringExtra("cc.quatavel.haohaitaoorder.id"));
				// When this screen returns RESULT_OK, onActivityResult reloads the detail so the
				// new evaluation state shows.
				startActivityForResult(evaluationIntent, 1);
				break;
			case R.id.btn_notice: // 催单
				// This uses the id from the intent, not one from orderDetail.
				remindShipment(getIntent().getStringExtra(
						"cc.quatavel.haohaitaoorder.id"));
				break;
			case R.id.r_store: // 进入店铺
				Intent storeIntent = new Intent(context,
						StoreIndexActivity.class);
				storeIntent.putExtra("cc.quatavel.haohaitaostore.id",
						orderDetail.getStoreId());
				startActivity(storeIntent);
				break;
			case R.id.btn_goods: // 确认收货
				final ConfirmDialog recDialog = new ConfirmDialog();
				recDialog.init(context);
				recDialog.setTitle("确认已签收商品?" + "\n\n确认后交易金额将支付到商家账户。");
				recDialog.setConfirmCallback(new ReceiptDialogCallback(this,
						recDialog));
				recDialog.showDialog();
				break;
			case R.id.btn_pay: // 付款
				Intent payIntent = new Intent(context, PayMethedActivity.class);
				// The id comes from the intent and the order number from the detail. The price and
				// the order price both get the order amount, and the remark goes into meno.
				Pay pay = new Pay();
				pay.setOrderId(getIntent().getStringExtra(
						"cc.quatavel.haohaitaoorder.id"));
				pay.setOrderSn(orderDetail.getOrderSn());
				pay.setPrice(orderDetail.getOrderAmount());
				pay.setOrderPrice(orderDetail.getOrderAmount());
				pay.setMeno(orderDetail.getRemark());
				payIntent.putExtra("cc.quatavel.haohaitaopay", pay);
				// Request code 1 means a RESULT_OK from the pay screen reloads the detail through
				// onActivityResult.
				startActivityForResult(payIntent, 1);
				break;
			case R.id.btn_spell_progress: // 拼团进度
				Intent spellIntent = new Intent(context, WebActivity.class);
				// The URL is the web base plus the group page path and the group id. For example,
				// a group id of 42 gives base + "preferencegroup/groupdetail.html?groupId=42".
				spellIntent.putExtra("cc.quatavel.haohaitaovalue", application.getWebUrl()
						+ "preferencegroup/groupdetail.html?groupId="
						+ orderDetail.getGroupId());
				startActivity(spellIntent);
				break;
			case R.id.btn_red_envelope:// 分享
				Share share = new Share();
				// The share link carries the order id from the intent as its orderId query value.
				share.setUrl(application.getWebUrl()
						+ "activity/activity_envelope.html?orderId="
						+ getIntent()
								.getStringExtra("cc.quatavel.haohaitaoorder.id"));
				share.setTitle("领优品汇红包，最高享受免单福利。妈妈再也不用担心我的零花钱了。");
				share.setContent("优品汇红包可用于平台所有产品在线支付时使用。");
				share.setImgUrl("http://f.hiphotos.baidu.com/image/pic/item/500fd9f9d72a6059786539c12e34349b023bbaf0.jpg");
				ShareDialog shareDialog = new ShareDialog();
				// The dialog gets this activity, the share data and the root view R.id.main.
				shareDialog.init(this, share, findViewById(R.id.main));
				shareDialog.showDialog();
				break;
			case R.id.tv_copy:
				//得到剪贴板管理器 
                android.content.ClipboardManager cmb = (android.content.ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE); 
                // Puts the order number on the clipboard as plain text labelled "simple text".
                cmb.setPrimaryClip(ClipData.newPlainText("simple text", orderDetail.getOrderSn()));
				showShortToast("复制成功");
                break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_detail);
		setTitle("订单详情");
		// With a null parent, the layout params on the header's root in the XML are not applied.
		// ListView gives the header its own params when it is added.
		View header = LayoutInflater.from(this).inflate(
				R.layout.v_order_detail, null);

		// These views are looked up on the header because it is not yet in the window. The
		// activity's findViewById would not reach them.
		createTimeView = (TextView) header.findViewById(R.id.tv_create_time);
		dealTimeView = (TextView) header.findViewById(R.id.tv_deal_time);
		nameView = (TextView) header.findViewById(R.id.tv_name);
		addressView = (TextView) header.findViewById(R.id.tv_address);
		orderNoView = (TextView) header.findViewById(R.id.tv_no);
		payTimeView = (TextView) header.findViewById(R.id.tv_pay_time);
		priceView = (TextView) header.findViewById(R.id.tv_price);
		sendTimeView = (TextView) header.findViewById(R.id.tv_send_time);
		statusView = (TextView) header.findViewById(R.id.tv_status);
		storeView = (TextView) header.findViewById(R.id.tv_store);
		payNoView = (TextView) header.findViewById(R.id.tv_pay_no);
		taxView = (TextView) header.findViewById(R.id.tv_order_tax);
		orderLogisticsView = (TextView) header
				.findViewById(R.id.tv_order_logistics);
		goodNoticeView = (TextView) header.findViewById(R.id.tv_good_notice);

		dealTimeLayout = (LinearLayout) header.findViewById(R.id.l_deal_time);
		payTimeLayout = (LinearLayout) header.findViewById(R.id.l_pay_time);
		sendTimeLayout = (LinearLayout) header.findViewById(R.id.l_send_time);
		payNoLayout = (LinearLayout) header.findViewById(R.id.l_pay_no);

		goodsList = (UnScrollListView) header.findViewById(R.id.lv);
		storeLayout = (RelativeLayout) header.findViewById(R.id.r_store);
		logisticsEntryLayout = (RelativeLayout) header.findViewById(R.id.r_logsitics);
		serviceLayout = (LinearLayout) header.findViewById(R.id.l_service);
		copyView = (TextView)header.findViewById(R.id.tv_copy);
		remarkView = (TextView) header.findViewById(R.id.tv_remark);
		remarkLayout = (LinearLayout) header.findViewById(R.id.l_remark);
		logistics1View = (TextView) header.findViewById(R.id.tv_logistics1);
		logistics2View = (TextView) header.findViewById(R.id.tv_logistics2);
		spellTitleLayout = (LinearLayout) header.findViewById(R.id.l_spell_title);
		
		// The action buttons live in the activity layout, not in the header, so they are found
		// through the activity.
		deleteButton = (Button) findViewById(R.id.btn_delete);
		evaluationButton = (Button) findViewById(R.id.btn_evaluation);
		goodsButton = (Button) findViewById(R.id.btn_goods);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		logisticsButton = (Button) findViewById(R.id.btn_logistics);
		noticeButton = (Button) findViewById(R.id.btn_notice);
		payButton = (Button) findViewById(R.id.btn_pay);
		spellProgressButton = (Button) findViewById(R.id.btn_spell_progress);
		redEnvelopeButton = (ImageButton) findViewById(R.id.btn_red_envelope);
		aftersaleButton = (Button) findViewById(R.id.btn_aftersale);
		
		deleteButton.setOnClickListener(this);
		evaluationButton.setOnClickListener(this);
		goodsButton.setOnClickListener(this);
		logisticsButton.setOnClickListener(this);
		noticeButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		// btnSetting is inherited. Its clicks pass through super.onClick at the top of onClick.
		btnSetting.setOnClickListener(this);
		storeLayout.setOnClickListener(this);
		logisticsEntryLayout.setOnClickListener(this);
		redEnvelopeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		copyView.setOnClickListener(this);
		spellProgressButton.setOnClickListener(this);
		aftersaleButton.setOnClickListener(this);

		// The timers need the context passed in and are stopped in onDestroy.
		timer1 = new AcutionTimer(context);
		timer2 = new AcutionTimer(context);

		refreshListView = (PullToRefreshListView) findViewById(R.id.plv);
		listView = refreshListView.getRefreshableView();
		adapter = new OrderAdapter(items, this);
		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		listView.setDivider(null);

		// Pulling is disabled, but the listener stays registered, so changing the mode later is
		// enough to turn refresh on.
		refreshListView.setMode(Mode.DISABLED);
		refreshListView.setOnRefreshListener(new RefreshListener(this));

		// Loading starts after every view and listener is bound, so the callback can fill them.
		loadOrderDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping both timers here ends their countdowns with the screen.
		if (timer1 != null) {
			timer1.stop();
		}
		if (timer2 != null) {
			timer2.stop();
		}
	}

	@Override
	public void userChange() {
		super.userChange();
		// The detail belongs to the signed-in user, so a change of user reloads it.
		loadOrderDetail();
	}

}
