/*
 * Puts an unpaid order's row into the closed state when its payment countdown ends: pay and cancel
 * are hidden, delete is shown and the status reads closed.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.Constant;

import com.insark.mylibrary.widget.time.TimeListerer;

class PayTimeoutListener implements TimeListerer {
        final OrderListAdapter adapter;

        private final Button payButton;
        private final Button cancelButton;

        private final TextView statusView;

        private final Button deleteButton;
        private final CheckBox checkBox;

        PayTimeoutListener(OrderListAdapter adapter,
                Button payButton, Button cancelButton, TextView statusView,
                Button deleteButton, CheckBox checkBox) {
            this.adapter = adapter;
            this.payButton = payButton;
            this.cancelButton = cancelButton;
            this.statusView = statusView;
            this.deleteButton = deleteButton;
            this.checkBox = checkBox;
        }

        @Override
        public boolean onTimeout() {
            this.payButton.setVisibility(View.GONE);
            this.cancelButton.setVisibility(View.GONE);
            this.statusView.setText("交易关闭");
            this.deleteButton.setVisibility(View.VISIBLE);
            // In the unpaid-orders list the checkbox becomes INVISIBLE rather than GONE, so it
            // keeps its space in the row layout.
            if (this.adapter.fragment.orderStatus.equals(Constant.OrderStatus.NEW
                    .getCode())) {
                this.checkBox.setVisibility(View.INVISIBLE);
            }
            // Tells the fragment to refresh its pay button only after this row's views have been
            // updated.
            this.adapter.fragment.refreshPayButton();
            System.out.println("update");
            return false;
        }
    }
