/*
 * Opens StoreIndexActivity for the order's store when a row's store header is tapped. The store id
 * is passed as an intent extra and the activity is started from the fragment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.OrderArray;

class StoreClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final OrderArray order;
    StoreClickListener(OrderListAdapter adapter, OrderArray order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.fragment.context,
                StoreIndexActivity.class);
        intent.putExtra("cc.quatavel.haohaitaostore.id",
                this.order.getStoreId());
        this.adapter.fragment.startActivity(intent);
    }
}
