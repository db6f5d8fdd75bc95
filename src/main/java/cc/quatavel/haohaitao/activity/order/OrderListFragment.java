/*
 * Shows one order status's orders in a pull-to-refresh list and runs the actions on them.
 * loadOrders posts the page, status and optional type, and OrderListCallback fills orders and
 * updates the views. The delete, cancel, remind, confirm and merged-payment requests each show a
 * progress dialog and hand the reply to their own callback class. A once-a-second timer counts
 * elapsedSeconds, which the callbacks and the isPayEnable checks add to the server time of the
 * loaded orders. For the to-pay status, a bottom bar lets the user select orders and pay for them
 * together.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.OrderList;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.widget.EmptyNotice;
import cc.quatavel.haohaitaop.R;

import com.insark.mylibrary.widget.pullrefresh.PullToRefreshListView;
import com.insark.mylibrary.widget.time.AcutionTimer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OrderListFragment extends BaseFragment {

  PullToRefreshListView refreshListView;
  ListView listView;
  private View rootView;
  LayoutInflater inflater;
  private EmptyNotice emptyNotice;
  private LinearLayout listContainer;
  private LinearLayout payBar;
  private Button payButton;
  CheckBox selectAllBox;
  /**
   * Set only when the host is an OrderSilidingActivity; the action callbacks then reload through
   * its refreshAll, otherwise they reset page and call loadOrders here.
   */
  OrderSilidingActivity orderActivity;
  ViewGroup.MarginLayoutParams emptyParams;
  private RelativeLayout emptyLayout;
  /**
   * Page number that loadOrders sends, starting at 1; it is reset to 1 for a reload and increased
   * by a pull-up.
   */
  public int page = 1;
  OrderListAdapter adapter = new OrderListAdapter(this);
  /**
   * Rows shared with the adapter; OrderListCallback clears them for page 1 and appends rows for
   * later pages.
   */
  ArrayList<OrderArray> orders = new ArrayList<OrderArray>();
  /**
   * While this is ALL no orderType parameter is sent; uiUpdate replaces it from the host's map.
   */
  private String orderType = Constant.OrderType.ALL.getCode();
  /**
   * Subclasses must set this before the view is built, because bindViews picks the empty text from
   * it and refreshPayButton and updateEmptyView act only for the to-pay status.
   */
  protected String orderStatus = Constant.OrderStatus.TORECEIVE.getCode();
  private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
  /**
   * Every AcutionTimer in this list is stopped in onDestroy.
   */
  ArrayList<AcutionTimer> timers = new ArrayList<AcutionTimer>();
  private long startTime = 0L;
  float pendingX = -1.0F;
  float pendingY = -1.0F;
  float pendingZ = -1.0F;
  /**
   * Both are created with the fragment and scheduled once in bindViews; a java.util.Timer cannot
   * take new tasks after cancel, which onDestroy calls.
   */
  TimerTask elapsedTask = new ElapsedTimerTask(this);
  private Timer elapsedTimer = new Timer();
  // seconds counted since the order list was last loaded
  int elapsedSeconds = 0;

  /**
   * Runs once per fragment, from onCreateView when the root view is first inflated.
   */
  private void bindViews(View parent) {
    refreshListView = ((PullToRefreshListView) parent.findViewById(R.id.plv_order));
    payBar = ((LinearLayout) parent.findViewById(R.id.l_pay_bar));
    selectAllBox = ((CheckBox) parent.findViewById(R.id.cbx_all));
    payButton = ((Button) parent.findViewById(R.id.btn_all_pay));
    emptyNotice = ((EmptyNotice) parent.findViewById(R.id.en));
    listContainer = ((LinearLayout) parent.findViewById(R.id.l_noempty));
    emptyLayout = ((RelativeLayout) parent.findViewById(R.id.r_empty));
    emptyNotice.getNoticeTextview().setText("您还没有订单！");
    // The checks run after the generic text is set, so a matching status replaces it; any other
    // status keeps the generic message.
    if (orderStatus.equals(Constant.OrderStatus.TOSEND.getCode())) {
      emptyNotice.getNoticeTextview().setText("您还没有待发货订单！");
    }

    if (orderStatus.equals(Constant.OrderStatus.TOEVALUATION.getCode())) {
      emptyNotice.getNoticeTextview().setText("您还没有待评价订单！");
    }

    if (orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
      emptyNotice.getNoticeTextview().setText("您还没有待付款订单！");
    }

    if (orderStatus.equals(Constant.OrderStatus.TORECEIVE.getCode())) {
      emptyNotice.getNoticeTextview().setText("您还没有待收货订单！");
    }
    this.emptyNotice.getHeadImageview().setImageResource(R.drawable.order_empty);
    this.emptyParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    this.emptyParams.leftMargin = 10;
    this.emptyParams.rightMargin = 10;
    listView = refreshListView.getRefreshableView();
    listView.setDivider(getResources().getDrawable(R.drawable.common_background));
    listView.setAdapter(adapter);
    // Starts a pull-down refresh on creation; the orders themselves are requested by the refresh
    // listener registered below.
    refreshListView.doPullRefreshing(true, 500);

    selectAllBox.setOnClickListener(this);
    payButton.setOnClickListener(this);
    refreshListView.setOnRefreshListener(new OrderRefreshListener(this));
    // The counter first rises after one second and then every second until onDestroy cancels the
    // timer.
    elapsedTimer.schedule(elapsedTask, 1000, 1000);
  }

  /**
   * Each order action stores a fresh basic parameter map in param, adds the order id, shows the
   * progress dialog and posts; its callback dismisses the dialog on success.
   */
  final void deleteOrder(OrderArray orderArray) {
    param = getBasicParam();
    param.put("orderId", orderArray.getOrderId());
    progressDialogShow();
    ajax("mobileMember!delOrder.do", param, true, GenralParam.class, new DeleteOrderCallback(this));
  }

  final void cancelOrder(String orderId) {
    param = getBasicParam();
    param.put("orderId", orderId);
    progressDialogShow();
    ajax("mobileMember!cancelOrder.do", param, true, GenralParam.class, new CancelOrderCallback(this));
  }

  /**
   * The order object travels with the request so its callback can stamp the remind time on that
   * row without a reload.
   */
  final void remindShipment(String orderId, OrderArray order) {
    param = getBasicParam();
    param.put("orderId", orderId);
    progressDialogShow();
    ajax("mobileMember!remindShipments.do", param, true, GenralParam.class, new RemindShipmentCallback(this, order));
  }

  private void setAllSelected(boolean isSelected) {
    for (int i = 0; i < orders.size(); i++)
      orders.get(i).setSelect(isSelected);
  }

  /**
   * Acts only for the to-pay status. It counts orders that are both selected and still payable at
   * the current elapsedSeconds, and enables the button when there is at least one. It puts the
   * count in the label and syncs the select-all box.
   */
  final void refreshPayButton() {
    if (orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
      if (hasSelectedPayable())
        payButton.setEnabled(true);
      else {
        payButton.setEnabled(false);
      }
      int counts = 0;
      for (int i = 0; i < orders.size(); i++)
        if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
          counts++;
        }
      if (counts != 0) {
        String text = "立即支付(" + counts + ")";
        SpannableString spannableText = new SpannableString(text);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.car_sumbit);
        // Index 4 is where the bracketed count starts. For 3 orders the text has 7 characters, so
        // the span covers the last 3.
        spannableText.setSpan(textAppearanceSpan, 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payButton.setText(spannableText);
      } else {
        payButton.setText("立即支付");
      }
      // The adapter refresh lets each row redraw its checkbox to match the select flags.
      selectAllBox.setChecked(isAllSelected());
      adapter.notifyDataSetChanged();
    }
  }

  final void confirmReceipt(String orderId) {
    param = getBasicParam();
    param.put("orderId", orderId);
    progressDialogShow();
    ajax("mobileMember!orderConfirmRog.do", param, true, GenralParam.class, new ConfirmReceiptCallback(this, orderId));
  }
  
  /**
   * Returns true only when every payable order is selected and at least one order is payable;
   * unpayable orders are skipped. Example: if A is payable and selected and B is unpayable, the
   * loop ends with out true and count 1 of 2, so the result is true. If every order is unpayable,
   * count equals size and the result is false; an empty list also gives false.
   */
  private boolean isAllSelected() {
    boolean out = false;
    if (orders.size() != 0) {
      int count = 0;
      for (int i = 0; i < orders.size(); i++) {
        if (!orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
          out = false;
          break;
        }
        if (!orders.get(i).isPayEnable(elapsedSeconds)) {
          count++;
        }
        out = true;
      }
      if (orders.size() == count)
        out = false;
    }
    return out;
  }

  /**
   * Stops at the first order that is both selected and payable.
   */
  private boolean hasSelectedPayable() {
    boolean out = false;
    for (int i = 0; i < orders.size(); i++)
      if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
        out = true;
        break;
      }
    return out;
  }

  /**
   * The caller sets page first: 1 to reload, or the next page for a pull-up. OrderListCallback
   * uses the returned page number to decide whether to replace or append rows.
   */
  final void loadOrders() {
    param = getBasicParam();
    param.put("status", orderStatus);
    param.put("page", page);
    param.put("pageSize", 10);

    if (!(orderType.equals(Constant.OrderType.ALL.getCode()))) {
      param.put("orderType", orderType);
    }
    ajax("mobileMember!orderList.do", param, true, OrderList.class, new OrderListCallback(this));
  }

  /**
   * Makes two passes with the same selected-and-payable test: the first sizes the arrays, the
   * second fills them in list order, so ids and numbers share indexes. Example: if orders 1 and 3
   * of three qualify, both arrays have length 2 and hold those orders at 0 and 1.
   */
  private void requestMergedPayment() {
    param = getBasicParam();
    int counts = 0;
    for (int i = 0; i < orders.size(); i++)
      if (orders.get(i).isSelect() && orders.get(i).isPayEnable(elapsedSeconds)) {
        counts++;
      }
    String[] orderIds = new String[counts];
    String[] orderSns = new String[counts];
    int count = 0;
    for (int i = 0; i < orders.size(); i++) {
      if (!orders.get(i).isSelect() || !orders.get(i).isPayEnable(elapsedSeconds)) {
        continue;
      }
      orderIds[count] = orders.get(i).getOrderId();
      orderSns[count] = orders.get(i).getOrderSn();
      count++;
    }

    param.put("orderIdJson", application.toJsonArray(orderIds, "id"));
    param.put("orderSnJson", application.toJsonArray(orderSns, "sn"));
    progressDialogShow();
    ajax("mobileOrder!mergePayment.do", param, true, Pay.class, new MergePayCallback(this));
  }

  /**
   * With no orders the empty layout replaces the list and the pay bar is hidden; otherwise the
   * list shows, and the pay bar appears only for the to-pay status.
   */
  public void updateEmptyView() {
    if (orders.size() == 0) {
      emptyLayout.setVisibility(View.VISIBLE);
      listContainer.setVisibility(View.GONE);
      payBar.setVisibility(View.GONE);

    } else {
      emptyLayout.setVisibility(View.GONE);
      listContainer.setVisibility(View.VISIBLE);
      if (orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
        payBar.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // refreshListView is null until the view has been built, so a result that arrives before then
    // triggers no load.
    if ((resultCode == Activity.RESULT_OK) && (refreshListView != null)) {
      page = 1;
      loadOrders();
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
    case R.id.cbx_all:
      // With an empty list the box is forced back to unchecked, since there is nothing to select.
      if (orders.size() == 0) {
        selectAllBox.setChecked(false);
      } else {
        // Toggles the selection: if every payable order is already selected all are cleared,
        // otherwise all are selected. Unpayable orders get the flag too, but the counts and the
        // pay request skip them.
        setAllSelected(!isAllSelected());
        refreshPayButton();
      }
      break;
    case R.id.btn_all_pay:
      // Sends only orders that are selected and payable at this moment.
      requestMergedPayment();
      break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.inflater = inflater;
    // The view is kept across onCreateView calls. A reused view still in its old parent is
    // removed from it first, because a view can have only one parent.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.order_list, null);
      if (getActivity() instanceof OrderSilidingActivity) {
        orderActivity = ((OrderSilidingActivity) getActivity());
      }
      bindViews(rootView);
    } else if (rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling the timer stops the task that writes elapsedSeconds on this fragment.
    elapsedTimer.cancel();
    for (int i = 0; i < timers.size(); i++)
      timers.get(i).stop();
  }

  @Override
  public void uiUpdate(Map map) {
    // The host passes the order type under this key. Once the view exists, a new type restarts at
    // page 1; before that, the type is only stored and is sent with the first load.
    orderType = ((String)map.get("cc.quatavel.haohaitaoorder.type"));
    if (refreshListView != null) {
      page = 1;
      refreshListView.doPullRefreshing(true, 500);
    }
  }
}
