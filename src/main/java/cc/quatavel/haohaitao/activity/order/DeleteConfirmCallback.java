/*
 * Runs when the delete dialog is confirmed. It closes the dialog first, then asks the fragment to
 * delete the order, reaching the fragment through the originating DeleteClickListener's adapter.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {
    /**
     * Kept only as the route to the adapter and its fragment.
     */
    final DeleteClickListener listener;

    private final OrderArray order;
    private final ConfirmDialog dialog;
    DeleteConfirmCallback(DeleteClickListener listener, ConfirmDialog dialog, OrderArray order) {
        this.listener = listener;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public boolean callback() {
        this.dialog.closeDialog();
        this.listener.adapter.fragment.deleteOrder(this.order);
        return false;
    }
}
