/*
 * Drives the remind-shipping button from the time since the order's last reminder. After 24 hours
 * the button is enabled with the black style and the remind label. Before that it is disabled,
 * greyed and shows the remaining hours, minutes and seconds read from the row's second timer.
 * OrderListAdapter installs it as that timer's time listener for orders awaiting shipment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Button;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitaop.R;

import com.insark.mylibrary.util.VersionAdapterUtil;
import com.insark.mylibrary.widget.time.AcutionTimer;
import com.insark.mylibrary.widget.time.TimeListerer;

class RemindTimeListener implements TimeListerer {
        final OrderListAdapter adapter;

        private final OrderArray order;
        private final Button remindButton;
        private final AcutionTimer timer;
        RemindTimeListener(OrderListAdapter adapter, OrderArray order, Button remindButton,AcutionTimer timer) {
            this.adapter = adapter;
            this.order = order;
            this.remindButton = remindButton;
            this.timer = timer;
        }

        @Override
        public boolean onTimeout() {
            // The 1000L multiplier makes the millisecond product a long. For example, a reminder
            // 23 hours ago plus 7200 elapsed seconds gives 25 hours, which is over 86400000 ms, so
            // the button is re-enabled.
            if ((order.getNowTime() + this.adapter.fragment.elapsedSeconds * 1000L)
                    - order.getRemindTime() >= (1000 * 60 * 60 * 24)) {
                this.remindButton.setText("提醒发货");
                this.remindButton.setEnabled(true);
                VersionAdapterUtil.setBackground(this.adapter.fragment.application
                        .getResources().getDrawable(
                                R.drawable.common_edit_conner_black),
                        this.remindButton);
                this.remindButton.setTextColor(this.adapter.fragment.application
                        .getResources().getColor(R.color.black));
            } else {
                // Disabled before restyling so it cannot be tapped during the wait.
                this.remindButton.setEnabled(false);
                this.remindButton.setText("本次已提醒 " + this.timer.getHour()
                        + ":" + this.timer.getMinute() + ":"
                        + this.timer.getSecond());
                VersionAdapterUtil.setBackground(this.adapter.fragment.application
                        .getResources()
                        .getDrawable(R.drawable.common_edit_conner_grey_enable),
                        this.remindButton);
                this.remindButton.setTextColor(this.adapter.fragment.application
                        .getResources().getColor(R.color.grey));
            }
            return false;
        }
    }
