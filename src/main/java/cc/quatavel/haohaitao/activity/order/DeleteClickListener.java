/*
 * Asks for confirmation before deleting an order. A click builds a ConfirmDialog on the fragment's
 * context and hands it to a DeleteConfirmCallback, which deletes the order only when the dialog is
 * confirmed.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.dialog.ConfirmDialog;

class DeleteClickListener implements View.OnClickListener {
    final OrderListAdapter adapter; 
    private final OrderArray order;
    DeleteClickListener(OrderListAdapter adapter, OrderArray order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.init(this.adapter.fragment.context);
        confirmDialog.setTitle("是否删除?");
        confirmDialog.setConfirmCallback(new DeleteConfirmCallback(this, confirmDialog, this.order));
        confirmDialog.showDialog();
    }
}
