/*
 * Restores the remind-shipping button to its enabled state, remind label, black background and
 * black text when the row's second timer runs out. This matches the ready branch of
 * RemindTimeListener and the adapter's initial setup.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Button;

import cc.quatavel.haohaitaop.R;

import com.insark.mylibrary.util.VersionAdapterUtil;
import com.insark.mylibrary.widget.time.TimeListerer;

class RemindTimeoutListener implements TimeListerer {
        final OrderListAdapter adapter;

        private final Button remindButton;
        RemindTimeoutListener(OrderListAdapter adapter, Button remindButton) {
            this.adapter = adapter;
            this.remindButton = remindButton;
        }

        @Override
        public boolean onTimeout() {
            this.remindButton.setEnabled(true);
            this.remindButton.setText("提醒发货");
            // Drawables and colours come from the application's resources, as they do in
            // OrderListAdapter.
            VersionAdapterUtil.setBackground(this.adapter.fragment.application
                    .getResources().getDrawable(
                            R.drawable.common_edit_conner_black),
                            this.remindButton);
            this.remindButton.setTextColor(this.adapter.fragment.application
                    .getResources().getColor(R.color.black));
            return false;
        }
    }
