/*
 * Hides the given cancel button when the timer it is attached to ends. OrderListAdapter pairs it
 * with CancelTimeListener on the same timer.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.Button;

import com.insark.mylibrary.widget.time.TimeListerer;

class CancelTimeoutListener implements TimeListerer {
        final OrderListAdapter adapter;
        private final Button button;
        CancelTimeoutListener(OrderListAdapter adapter, Button button) {
            this.adapter = adapter;
            this.button = button;
        }

        @Override
        public boolean onTimeout() {
            this.button.setVisibility(View.GONE);
            return false;
        }
    }
