// Stand-in for the com.insark.mylibrary network helper: a callback that only handles success.
package com.insark.mylibrary.net;

import com.androidquery.callback.AjaxStatus;

public abstract class NetSuccessCallback implements NetCallback {
	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return false;
	}
}
