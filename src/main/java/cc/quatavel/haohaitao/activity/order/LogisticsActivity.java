/*
 * Shows the shipment tracking for one order. onCreate binds the views, turns on JavaScript in the
 * web view and then calls loadOrderDetail, which asks the server for the order detail using the
 * order id from the launching intent and passes the reply to LogisticsCallback. loadLogistics
 * sends a carrier code and a tracking number, and LogisticsTraceCallback receives that reply. Both
 * requests rebuild the inherited param map and show the progress dialog before they are sent.
 */
package cc.quatavel.haohaitao.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.Logistics;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.OrderDetail;
import cc.quatavel.haohaitaop.R;

/**
 * 订单物流页面，显示订单物流信息。
 */
@SuppressLint("SetJavaScriptEnabled")
public class LogisticsActivity extends BaseActivity {
	
	TextView logisticsTypeView; // 发货方式
	TextView logisticsNoView; // 物流编号
	ListView logisticsList; // 物流信息
	LinearLayout logisticsLayout; // 物流信息
	TextView noticeView; // 文字信息
	private OrderArray order; // 订单信息
	private WebView webView;
	Logistics logistics; // 物流信息
	OrderDetail orderDetail; // 订单详情

	private void loadOrderDetail() {
		// param is an inherited field that every request shares, so it is rebuilt here to keep
		// keys from an earlier request out of this one.
		param = getBasicParam();
		param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		progressDialogShow();
		ajax("mobileMember!orderDetail.do", param,
				true, OrderDetail.class, new LogisticsCallback(this));
	}
	
	/**
	 * 加载物流单信息。
	 */
	final void loadLogistics(String logisticsNo, String logisticsCode) {
		// The map is rebuilt, so this request carries only the basic parameters plus the carrier
		// code and the tracking number.
		param = getBasicParam();

		param.put("logiCode", logisticsCode);// 物流公司编码
		param.put("logiNo", logisticsNo);// 物流单号
		progressDialogShow();
		ajax("mobileMember!getLogisticsMessage.do", param, false,
				Logistics.class, new LogisticsTraceCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistics);
		setTitle("查看物流");
		// getSerializableExtra returns null when the caller did not put this extra, so order stays
		// null in that case.
		order = (OrderArray) getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder.array");
		webView = (WebView) findViewById(R.id.wb);
		noticeView = (TextView) findViewById(R.id.tv_notice);
		logisticsNoView = (TextView) findViewById(R.id.tv_logistics_no);
		logisticsTypeView = (TextView) findViewById(R.id.tv_logistics_type);
		logisticsList = (ListView) findViewById(R.id.lv);
		logisticsLayout = (LinearLayout) findViewById(R.id.l_logistics);

		WebSettings wbst = webView.getSettings();
		// This setting goes with the class-level @SuppressLint("SetJavaScriptEnabled").
		wbst.setJavaScriptEnabled(true);

		logisticsList.setDivider(null);
		// The request starts last, so every view field is already bound before its callback runs.
		loadOrderDetail();
	}

}
