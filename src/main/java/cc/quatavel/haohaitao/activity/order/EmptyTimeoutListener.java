/*
 * No-op timeout listener paired with EmptyTimeListener, so the timer of a reused row no longer
 * changes buttons that now belong to another order.
 */
package cc.quatavel.haohaitao.activity.order;

import com.insark.mylibrary.widget.time.TimeListerer;

class EmptyTimeoutListener implements TimeListerer {
        final OrderListAdapter adapter;

        EmptyTimeoutListener(OrderListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onTimeout() {
            return false;
        }
    }
