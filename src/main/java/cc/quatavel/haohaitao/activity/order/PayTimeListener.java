/*
 * Redraws an unpaid order's row from the order's age each time it is invoked as the time listener
 * of the row's first timer. Once 30 minutes have passed since creation the row is shown closed;
 * before that it is payable, with the timer's remaining minutes and seconds on the pay button. It
 * writes to the views OrderListAdapter configured, so it also undoes the closed state the adapter
 * draws first.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.OrderArray;

import com.insark.mylibrary.widget.time.AcutionTimer;
import com.insark.mylibrary.widget.time.TimeListerer;

class PayTimeListener implements TimeListerer {
        final OrderListAdapter adapter;
        private final OrderArray order;
        private final Button payButton;
        private final TextView statusView;
        private final Button deleteButton;
        private final Button cancelButton;
        private final CheckBox checkBox;
        private final AcutionTimer timer;
        PayTimeListener(OrderListAdapter adapter, OrderArray order, Button payButton, TextView statusView, Button deleteButton, Button cancelButton, CheckBox checkBox, AcutionTimer timer) {
            this.adapter = adapter;
            this.order = order;
            this.payButton = payButton;
            this.statusView = statusView;
            this.deleteButton = deleteButton;
            this.cancelButton = cancelButton;
            this.checkBox = checkBox;
            this.timer = timer;
        }

        @Override
        public boolean onTimeout() {
            // The age is the now time plus elapsedSeconds in ms minus the creation time. For
            // example, 29 minutes plus 90 seconds is 1830000 ms, which is at least 1800000, so the
            // closed branch is taken.
            if ((order.getNowTime() + this.adapter.fragment.elapsedSeconds * 1000)
                    - order.getCreateTimeInLong() >= (1000 * 60 * 30)) {
                this.payButton.setVisibility(View.GONE);
                this.statusView.setText("交易关闭");
                this.deleteButton.setVisibility(View.VISIBLE);
                this.cancelButton.setVisibility(View.GONE);
                // The checkbox is changed only in the unpaid-orders list, matching the adapter's
                // rule that it is GONE everywhere else.
                if (this.adapter.fragment.orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
                    this.checkBox.setVisibility(View.INVISIBLE);
                }
            } else {
                this.payButton.setVisibility(View.VISIBLE);
                this.payButton.setText("立即付款 " + this.timer.getMinute() + ":"
                        + this.timer.getSecond());
                this.statusView.setText("待付款");
                this.deleteButton.setVisibility(View.GONE);
                this.cancelButton.setVisibility(View.VISIBLE);
                if (this.adapter.fragment.orderStatus.equals(Constant.OrderStatus.NEW.getCode())) {
                    this.checkBox.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }
    }
