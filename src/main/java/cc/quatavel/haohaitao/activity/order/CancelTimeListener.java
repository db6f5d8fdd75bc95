/*
 * Keeps an awaiting-shipment row's cancel button in step with a 30-minute window that starts at
 * the order's payment time. OrderListAdapter installs it as the time listener of the row's first
 * timer.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.OrderArray;

import com.insark.mylibrary.widget.time.AcutionTimer;
import com.insark.mylibrary.widget.time.TimeListerer;

class CancelTimeListener implements TimeListerer {
        final OrderListAdapter adapter;

        private final OrderArray order;
        private final Button cancelButton;
        private final AcutionTimer timer;

        CancelTimeListener(OrderListAdapter adapter,
                OrderArray order, Button cancelButton, AcutionTimer timer) {
            this.adapter = adapter;
            this.order = order;
            this.cancelButton = cancelButton;
            this.timer = timer;
        }

        @Override
        public boolean onTimeout() {
            // The current time is the order's now time plus the fragment's elapsed seconds in ms.
            // For example, a now time 25 minutes after payment plus 300 elapsed seconds reaches 30
            // minutes, so the button is hidden.
            if ((order.getNowTime() + this.adapter.fragment.elapsedSeconds * 1000)
                    - order.getPaymentTime() >= (1000 * 60 * 30)) {
                this.cancelButton.setVisibility(View.GONE);
            } else {
                this.cancelButton.setVisibility(View.VISIBLE);
                this.cancelButton.setText("取消订单 " + this.timer.getMinute() + ":"
                        + this.timer.getSecond());
            }
            return false;
        }
    }
