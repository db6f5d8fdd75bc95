package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.dialog.ConfirmDialog;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Opens the evaluation screen for one order. The field named fragment holds the
 * ConfirmReceiptCallback, so fragment.fragment is the list fragment.
 */
class EvaluateDialogCallback implements DialogCallback {
  private final ConfirmDialog confirmDialog;
  private final String orderId;
  final ConfirmReceiptCallback fragment;

  EvaluateDialogCallback(
      ConfirmReceiptCallback fragment,
      ConfirmDialog confirmDialog, String orderId) {
    this.confirmDialog = confirmDialog;
    this.orderId = orderId;
    this.fragment=fragment;
  }

  @Override
  public boolean callback() {
    confirmDialog.closeDialog();
    Intent intent = new Intent(fragment.fragment.context,
        OrderStoreEvaluationActivity.class);

    intent.putExtra("cc.quatavel.haohaitaoorder.id", orderId);
    // Request code 1. A RESULT_OK return makes OrderListFragment reload page 1.
    fragment.fragment.startActivityForResult(intent, 1);
    return false;
  }
}
