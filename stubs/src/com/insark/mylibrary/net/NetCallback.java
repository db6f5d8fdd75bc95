// Stand-in for the com.insark.mylibrary network helper: a request's result callback.
package com.insark.mylibrary.net;

import com.androidquery.callback.AjaxStatus;

public interface NetCallback {
	boolean success(String url, Object object, AjaxStatus status);

	boolean failure(String url, Object object, AjaxStatus status);
}
