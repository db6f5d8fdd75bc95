/*
 * Opens the group detail page for an order's group in WebActivity. The address is built from the
 * application's web base URL, a fixed page path and the order's group id as a query parameter, and
 * the activity is started from the fragment.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.OrderArray;

class GroupClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    private final OrderArray order;
    GroupClickListener(OrderListAdapter adapter, OrderArray order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.fragment.context,
                WebActivity.class);
        intent.putExtra("cc.quatavel.haohaitaovalue", this.adapter.fragment.application.getWebUrl()
                + "preferencegroup/groupdetail.html?groupId="
                + this.order.getGroupId());
        this.adapter.fragment.startActivity(intent);
    }
}
