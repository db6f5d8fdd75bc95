/*
 * No-op time listener that OrderListAdapter puts on a row's first timer when the order has no
 * countdown, displacing any listener left from the row's previous order.
 */
package cc.quatavel.haohaitao.activity.order;

import com.insark.mylibrary.widget.time.TimeListerer;

class EmptyTimeListener implements TimeListerer {
        final OrderListAdapter adapter;

        EmptyTimeListener(OrderListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onTimeout() {
            return false;
        }
    }
