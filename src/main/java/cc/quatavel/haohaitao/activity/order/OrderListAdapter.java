/*
 * Renders each order in the fragment's list as a row with a status label, action buttons, a nested
 * list of goods, click handlers and up to two countdown timers. getView reads shared state from
 * the fragment (orders, elapsedSeconds, orderStatus, timers, inflater, context), hides every
 * button, then reveals buttons by order status. Finally it wires timers whose listener objects
 * keep updating the same row views as time passes. Every age in this file is the order's now time
 * plus elapsedSeconds in ms minus a reference timestamp, so rows only age as the fragment advances
 * elapsedSeconds.
 */
package cc.quatavel.haohaitao.activity.order;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitaop.R;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.insark.mylibrary.util.VersionAdapterUtil;
import com.insark.mylibrary.widget.labelayout.LabelLayout;
import com.insark.mylibrary.widget.time.AcutionTimer;

class OrderListAdapter extends BaseAdapter {
    final OrderListFragment fragment;

    OrderListAdapter(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are looked up by position in fragment.orders, not through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so row ids carry no meaning and cannot tell rows apart.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Captured before inflating, so the timers of a recycled row are added to fragment.timers
        // only once.
        final boolean isNewView = convertView == null;
        // Inflated with a null parent, so the layout params of the XML root are not applied.
        if (convertView == null)
            convertView = this.fragment.inflater.inflate(R.layout.order_all_item, null);
        final OrderArray order = fragment.orders.get(position);
        // unpaid orders are closed 30 minutes after creation
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.NEW.getCode())) {
            // Example: a now time 28 minutes after creation plus 150 elapsed seconds gives 1680000
            // + 150000 = 1830000 ms, which is at least 1800000. The status is then changed to
            // cancelled on the shared order object itself, so the checks below and any later bind
            // see it as closed.
            if ((order.getNowTime() + this.fragment.elapsedSeconds * 1000)
                    - order.getCreateTimeInLong() >= (1000 * 60 * 30))
                order.setStatus(Constant.ReturnOrderStatus.CANCEL.getCode());
        }
        Button logistics = (Button) convertView
                .findViewById(R.id.btn_logistics);
        Button delete = (Button) convertView
                .findViewById(R.id.btn_delete);
        Button pay = (Button) convertView
                .findViewById(R.id.btn_pay);
        Button send = (Button) convertView
                .findViewById(R.id.btn_send);
        Button receiver = (Button) convertView
                .findViewById(R.id.btn_goods);
        Button evaluate = (Button) convertView
                .findViewById(R.id.btn_evaluation);
        Button group = (Button) convertView
                .findViewById(R.id.btn_spell_progress);

        Button cancel = (Button) convertView
                .findViewById(R.id.btn_cancel);
        TextView storename = (TextView) convertView
                .findViewById(R.id.tv_store);
        final TextView price = (TextView) convertView
                .findViewById(R.id.tv_price);
        TextView status = (TextView) convertView
                .findViewById(R.id.tv_order_status);
        TextView shipping = (TextView) convertView
                .findViewById(R.id.tv_order_logistics);
        TextView tax = (TextView) convertView
                .findViewById(R.id.tv_order_tax);
        LinearLayout layout_order = (LinearLayout) convertView
                .findViewById(R.id.l_order);

        LinearLayout storeLayout = (LinearLayout) convertView.findViewById(R.id.r_store);
        final CheckBox storeCheckBox = (CheckBox) convertView.
                findViewById(R.id.cbx_store);
        final AcutionTimer timer = (AcutionTimer) convertView.findViewById(R.id.timer);
        final AcutionTimer timer2 = (AcutionTimer) convertView.findViewById(R.id.timer2);

        timer2.setTag(position);
        if (isNewView) {
            this.fragment.timers.add(timer);
            this.fragment.timers.add(timer2);
        }
        // The selection checkbox appears only when the fragment lists unpaid orders. Elsewhere it
        // is GONE, so it takes no space in the row.
        if (this.fragment.orderStatus.equals(Constant.OrderStatus.NEW
                .getCode())) {
            storeCheckBox.setVisibility(View.VISIBLE);
            // Shown only while this row's order can still be paid.
            if (order.isPayEnable(this.fragment.elapsedSeconds))
                storeCheckBox.setVisibility(View.VISIBLE);
            else
                storeCheckBox.setVisibility(View.INVISIBLE);
            // The checked state is restored from the order on every bind, because a reused row
            // still carries the previous order's checkbox state.
            if (order.isSelect())
                storeCheckBox.setChecked(true);
            else
                storeCheckBox.setChecked(false);
            storeCheckBox.setEnabled(order
                    .isPayEnable(this.fragment.elapsedSeconds));
        } else {
            storeCheckBox.setVisibility(View.GONE);
        }
        price.setText(order.getOrderAmount());
        storename.setText(order.getDepotName());
        shipping.setText(order.getShipAmount(this.fragment.context));
        tax.setText(order.getTariffAmount(this.fragment.context));
        // Cleared because a reused row still holds the goods views of its previous order; the loop
        // below adds them again.
        layout_order.removeAllViews();

        // Every action button starts hidden and both labels are reset, so nothing from a reused
        // row's earlier order shows through. The status checks below then reveal what applies.
        delete.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);
        receiver.setVisibility(View.GONE);
        logistics.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
        send.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        // The cancel and pay labels are reset because the timer listeners overwrite them with a
        // countdown.
        cancel.setText("取消订单");

        pay.setText("立即付款");

        // Adds one goods view per item and a spacer between consecutive items but not after the
        // last one. For example, three goods give three item views and two spacers.
        for (int i = 0; i < order.getGoodsArray().length; i++) {
            LinearLayout view_good_item = (LinearLayout) this.fragment.inflater
                    .inflate(R.layout.order_good_item, null);
            SimpleDraweeView img_product = (SimpleDraweeView) view_good_item
                    .findViewById(R.id.img_product);
            TextView tv_name = (TextView) view_good_item
                    .findViewById(R.id.tv_name);
            ImageView img_order_type = (ImageView) view_good_item
                    .findViewById(R.id.img_order_type);
            TextView tv_num = (TextView) view_good_item
                    .findViewById(R.id.tv_num);
            TextView tv_good_price = (TextView) view_good_item
                    .findViewById(R.id.tv_good_price);
            TextView tv_spe = (TextView) view_good_item
                    .findViewById(R.id.tv_spe);
            TextView tv_orgin_price = (TextView) view_good_item
                    .findViewById(R.id.tv_orgin_price);
            TextView tv_rmb = (TextView) view_good_item
                    .findViewById(R.id.tv_rmb);
            RelativeLayout r_orign = (RelativeLayout) view_good_item
                    .findViewById(R.id.r_orign_price);
            LabelLayout ll_label = (LabelLayout) view_good_item
                    .findViewById(R.id.ll_label);
            tv_name.setText(order.getGoodsArray()[i].getName());

            img_product.setImageURI(Uri.parse(this.fragment.application.getImageBaseUrl()
                    + order.getGoodsArray()[i].getImage()));
            // Strike-through marks the market price and its currency sign as crossed-out prices.
            // ANTI_ALIAS_FLAG is included because setFlags replaces all existing paint flags.
            tv_orgin_price.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG
                            | Paint.ANTI_ALIAS_FLAG);
            tv_rmb.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG
                            | Paint.ANTI_ALIAS_FLAG);
            // Only a market price string of exactly "0.00" hides the original-price block; any
            // other string, such as "0", shows it.
            if (order.getGoodsArray()[i].getMktPrice().equals("0.00"))
                r_orign.setVisibility(View.GONE);
            else
                r_orign.setVisibility(View.VISIBLE);
            tv_num.setText(order.getGoodsArray()[i].getNum() + " ");
            tv_good_price.setText(order.getGoodsArray()[i].getPrice() + "");
            tv_spe.setText(order.getGoodsArray()[i].getAddonStr());
            tv_orgin_price
                    .setText(order.getGoodsArray()[i].getMktPrice());
            // Label views are added only for a non-null, non-empty label array. After that the
            // container is given a fixed 35 dp height.
            ll_label.removeAllViews();
            if (order.getGoodsArray()[i].getLabel() != null
                    && order.getGoodsArray()[i].getLabel().length != 0) {
                for (int j = 0; j < order.getGoodsArray()[i]
                        .getLabel().length; j++) {
                    View view_label = LayoutInflater.from(this.fragment.context)
                            .inflate(
                                    R.layout.good_label_item,
                                    null);
                    TextView tv_value = (TextView) view_label
                            .findViewById(R.id.tv_value);
                    tv_value.setText(order.getGoodsArray()[i]
                            .getLabel()[j].getName());
                    ll_label.addView(view_label,
                            this.fragment.emptyParams);
                }
                // The cast requires the label container's parent in order_good_item to be a
                // LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_label
                        .getLayoutParams();
                params.height = AQUtility.dip2pixel(this.fragment.context, 35f);
                ll_label.setLayoutParams(params);
            }

            layout_order.addView(view_good_item);
            if (i < order.getGoodsArray().length - 1) {
                // The spacer spans fragment.displayWidth, is 5 dp tall and has a white background.
                View viewSpace = new View(this.fragment.context);
                viewSpace.setLayoutParams(new ViewGroup.LayoutParams(
                        this.fragment.displayWidth, AQUtility.dip2pixel(
                                this.fragment.context, 5f)));
                viewSpace.setBackgroundColor(this.fragment.getResources()
                        .getColor(R.color.white));
                layout_order.addView(viewSpace);
            }
        }

        // New listeners are created on every bind, so each click acts on the order now shown at
        // this position rather than on whatever order a reused row showed before.
        delete.setOnClickListener(new DeleteClickListener(this, order));

        cancel.setOnClickListener(new CancelOrderListener(this, order));

        pay.setOnClickListener(new PayOrderClick(this, order));

        storeCheckBox.setOnClickListener(new SelectItemClick(this, order, storeCheckBox));

        logistics.setOnClickListener(new LogisticsClick(this, order));

        evaluate.setOnClickListener(new EvaluateOrderClick(this, order));

        receiver.setOnClickListener(new ConfirmReceiptClick(this, order));

        send.setOnClickListener(new OrderActionClick(this, order));

        layout_order.setOnClickListener(new OrderDetailClick(this, order));

        storeLayout.setOnClickListener(new StoreClickListener(this, order));
        group.setOnClickListener(new GroupClickListener(this, order));

        // Each independent status check sets the status label and reveals that status's buttons.
        // For NEW, the pay and cancel buttons shown here are overridden again in the timer block
        // below.
        if (order.getStatus().equals(Constant.ReturnOrderStatus.NEW.getCode())) {
            cancel.setVisibility(View.VISIBLE);
            pay.setVisibility(View.VISIBLE);
            status.setText("待付款");
        }
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.TOSEND.getCode())) {

            send.setVisibility(View.VISIBLE);
            status.setText("等待卖家发货");
            // Orders of the SPELL type get no cancel button while awaiting shipment.
            if (!order.getOrderType().equals(
                    Constant.OrderType.SPELL.getCode()))
                cancel.setVisibility(View.VISIBLE);
        }

        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.TORECEIVE.getCode())) {
            receiver.setVisibility(View.VISIBLE);
            logistics.setVisibility(View.VISIBLE);
            status.setText("卖家已发货");
        }
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.TOEVALUATION.getCode())) {
            evaluate.setVisibility(View.VISIBLE);
            logistics.setVisibility(View.VISIBLE);
            status.setText("交易成功");
        }
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.FINISHED.getCode())) {
            delete.setVisibility(View.VISIBLE);
            logistics.setVisibility(View.VISIBLE);
            status.setText("交易成功");
        }
        if (order.getStatus().equals(Constant.ReturnOrderStatus.CANCEL.getCode())) {
            delete.setVisibility(View.VISIBLE);
            status.setText("交易关闭");
        }
        if (order.getStatus().equals(Constant.ReturnOrderStatus.REFUND.getCode())) {
            status.setText("已退款");
            delete.setVisibility(View.VISIBLE);

        }
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.REFUNDAPPLY.getCode())) {
            status.setText("申请退款");

        }
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.SPELLPAY.getCode())) {
            status.setText("已支付,待成团");
            group.setVisibility(View.VISIBLE);
        }

        // An unpaid row is first drawn as closed: pay and cancel are hidden and delete is shown.
        // PayTimeListener switches it back to the payable state when the timer calls it while time
        // remains, and PayTimeoutListener applies the closed state when the countdown ends.
        if (order.getStatus().equals(Constant.ReturnOrderStatus.NEW.getCode())) {

            // The remaining time is 30 minutes minus the order's age. For example, an age of 12
            // minutes gives 1800000 - 720000 = 1080000 ms, which is 18 minutes left. Orders aged
            // 30 minutes or more were already switched to cancelled above, so they do not reach
            // this branch.
            timer.setTime((1000 * 60 * 30)
                    - ((order.getNowTime() + this.fragment.elapsedSeconds * 1000) - order
                    .getCreateTimeInLong()));
            timer.setCurTime(0);
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            status.setText("交易关闭");
            delete.setVisibility(View.VISIBLE);
            if (this.fragment.orderStatus
                    .equals(Constant.OrderStatus.NEW.getCode()))
                storeCheckBox.setVisibility(View.INVISIBLE);

            timer.setTimeListener(new PayTimeListener(this, order, pay,
                    status, delete, cancel, storeCheckBox, timer));
            timer.setTimeoutListener(new PayTimeoutListener(this,
                    pay, cancel, status, delete, storeCheckBox));
            // start is skipped on a timer that is already running, as a reused row's timer may be.
            // calibration is called in both cases, after the new time has been set.
            if (!timer.isActive()) {
                timer.start();
            }
            timer.calibration();

        } else if (order.getStatus().equals(
                Constant.ReturnOrderStatus.TOSEND.getCode())) {

            // The cancel window is 30 minutes from the payment time. The button stays hidden until
            // CancelTimeListener shows it with the countdown.
            timer.setTime((1000 * 60 * 30)
                    - ((order.getNowTime() + this.fragment.elapsedSeconds * 1000) - order
                    .getPaymentTime()));
            timer.setCurTime(0);
            cancel.setVisibility(View.GONE);

            timer.setTimeListener(new CancelTimeListener(this, order,
                    cancel, timer));
            timer.setTimeoutListener(new CancelTimeoutListener(this,
                    cancel));
            if (!timer.isActive()) {
                timer.start();
            }
            timer.calibration();
        } else {
            // Rows without a countdown still replace both listeners, because a reused row's timer
            // may hold listeners that would update views now showing another order.
            timer.setTimeListener(new EmptyTimeListener(this));
            timer.setTimeoutListener(new EmptyTimeoutListener(this));
        }
        // The remind button is reset to its enabled, black style here. RemindTimeListener greys it
        // out while the 24-hour wait since the last reminder runs.
        if (order.getStatus().equals(
                Constant.ReturnOrderStatus.TOSEND.getCode())) {
            send.setEnabled(true);
            send.setText("提醒发货");
            VersionAdapterUtil.setBackground(
                    this.fragment.application.getResources().getDrawable(
                            R.drawable.common_edit_conner_black), send);
            send.setTextColor(this.fragment.application.getResources()
                    .getColor(R.color.black));
            // The remaining wait is 24 hours (86400000 ms) minus the time since getRemindTime. For
            // example, a reminder sent 20 hours ago leaves 4 hours, which is 14400000 ms.
            timer2.setTime((1000 * 60 * 60 * 24)
                    - ((order.getNowTime() + this.fragment.elapsedSeconds * 1000) - order
                    .getRemindTime()));
            timer2.setCurTime(0);
            timer2.setTimeListener(new RemindTimeListener(this, order, send,
                    timer2));
            timer2.setTimeoutListener(new RemindTimeoutListener(this, send));
            if (!timer2.isActive()) {
                timer2.start();
            }
            timer2.calibration();
        } else {
            // The second timer gets the same listener replacement when the order is not awaiting
            // shipment.
            timer2.setTimeListener(new TimeoutIgnoreListener(this));
            timer2.setTimeoutListener(new TimeoutSkipListener(this));
        }
        return convertView;
    }
}
