/*
 * Builds a two-button AlertDialog on demand. Callers call init with a context and set the texts
 * and callback before showDialog, which reads them at that moment. The title is not shown as the
 * dialog's own title but as the first part of the body text.
 */
package cc.quatavel.haohaitao.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.insark.mylibrary.dialog.DialogCallback;

/**
 * Asks the member to confirm a step: the title, then the message when there is one; confirming
 * runs the callback, cancel only closes the dialog.
 */
public class ConfirmDialog {

	private Context context;
	private String title = "";
	private String message;
	private String sureText = "确定";
	private DialogCallback confirmCallback;
	private AlertDialog dialog;

	public void init(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSureText(String sureText) {
		this.sureText = sureText;
	}

	public void setConfirmCallback(DialogCallback confirmCallback) {
		this.confirmCallback = confirmCallback;
	}

	/**
	 * Puts title and message in the body separated by a blank line, so "Delete?" and "It cannot be
	 * undone." show as two paragraphs; with no message only the title shows. The positive button
	 * is labelled 确定 unless setSureText changed it, and it runs the callback. AlertDialog closes
	 * itself after either button.
	 */
	public void showDialog() {
		dialog = new AlertDialog.Builder(context)
				.setMessage(message == null ? title : title + "\n\n" + message)
				.setNegativeButton("取消", null)
				.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						confirmCallback.callback();
					}
				}).show();
	}

	/**
	 * Works only after showDialog, since dialog is assigned there.
	 */
	public void closeDialog() {
		dialog.dismiss();
	}
}
