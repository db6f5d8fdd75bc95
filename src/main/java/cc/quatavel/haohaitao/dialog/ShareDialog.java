/*
 * Sends a share as a plain-text ACTION_SEND through the system chooser, so any app that accepts
 * text can receive it; init must run before showDialog.
 */
package cc.quatavel.haohaitao.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.Share;

/**
 * Hands a link to the phone's own share sheet: title as subject, content and link as text.
 */
public class ShareDialog {
	private Activity activity;
	private Share share;

	/** parent is the caller's root view; the system sheet needs no anchor. */
	public void init(Activity activity, Share share, View parent) {
		this.activity = activity;
		this.share = share;
	}

	public void showDialog() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());
		// Joins content and url with a single space, so content "Look" and url "u" give "Look u".
		intent.putExtra(Intent.EXTRA_TEXT, share.getContent() + " " + share.getUrl());
		// createChooser makes the picker appear every time, titled with the share title, rather
		// than going straight to a default app.
		activity.startActivity(Intent.createChooser(intent, share.getTitle()));
	}
}
