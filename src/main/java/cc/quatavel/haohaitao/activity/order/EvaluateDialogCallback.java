/*
 * Handles the "evaluate now" button shown after a receipt is confirmed. It closes the dialog and
 * starts OrderStoreEvaluationActivity for the order, from the list fragment reached through the
 * ConfirmReceiptCallback.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Opens the evaluation screen for one order from the list fragment of the ConfirmReceiptCallback.
 */
class EvaluateDialogCallback implements DialogCallback {
  private final ConfirmDialog confirmDialog;
  private final String orderId;
  final ConfirmReceiptCallback receiptCallback;

  EvaluateDialogCallback(
      ConfirmReceiptCallback receiptCallback,
      ConfirmDialog confirmDialog, String orderId) {
    this.confirmDialog = confirmDialog;
    this.orderId = orderId;
    this.receiptCallback=receiptCallback;
  }

  @Override
  public boolean callback() {
    confirmDialog.closeDialog();
    Intent intent = new Intent(receiptCallback.fragment.context,
        OrderStoreEvaluationActivity.class);

    intent.putExtra("cc.quatavel.haohaitaoorder.id", orderId);
    // Request code 1 brings the result back to the fragment's onActivityResult, which reloads page
    // one on RESULT_OK.
    receiptCallback.fragment.startActivityForResult(intent, 1);
    return false;
  }
}
