/*
 * Base activity that every screen extends, covering the title bar, backend requests, the progress
 * dialog and toasts. onCreate sets up the application, the context and the AQuery instance that
 * ajax relies on, so subclasses must call super.onCreate before any request. setContentView looks
 * up the title and back views in each layout, so a title set before it only reaches the window.
 * ajax builds the full URL from the application's base URL. A POST sends the params as its body
 * and a GET adds them to the query string. An empty reply dismisses the dialog, shows the
 * network-failure toast and calls failure, while a successful reply leaves dismissing the dialog
 * to the callback.
 */
package cc.quatavel.haohaitao;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.util.MyApplication;
import cc.quatavel.haohaitaop.R;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.insark.mylibrary.net.NetCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen: the shared title bar, requests to the backend, the progress dialog and
 * toasts.
 */
public class BaseActivity extends FragmentActivity implements BaseView, View.OnClickListener {

	protected Map param;
	public MyApplication application;
	public Context context;
	protected Button btnSetting;
	private TextView titleView;
	private ProgressDialog progressDialog;
	private AQuery query;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This cast throws ClassCastException if the process's Application object is not a
		// MyApplication.
		application = (MyApplication) getApplication();
		context = this;
		query = new AQuery(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// findViewById returns null when the layout lacks a view, so titleView and btnSetting may
		// be null; setTitle checks for this, and subclasses must check btnSetting themselves.
		titleView = (TextView) findViewById(R.id.tv_title);
		btnSetting = (Button) findViewById(R.id.btn_setting);
		View back = findViewById(R.id.btn_back);
		// Only layouts that contain a back button get the handler that finishes the screen.
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void onClick(View v) {
		// A subclass that overrides onClick must call super to keep the back button working.
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}

	/**
	 * Called when the signed-in member changes.
	 */
	public void userChange() {
	}

	/**
	 * Sends the request to the backend and hands the reply, read into clazz, to the callback; no
	 * reply or one that is not JSON goes to failure.
	 */
	@Override
	public void ajax(String url, Map params, boolean isPost, Class clazz, final NetCallback callback) {
		AjaxCallback<Object> ajaxCallback = new AjaxCallback<Object>() {
			@Override
			public void callback(String url, Object object, AjaxStatus status) {
				// Any non-null converted reply counts as success, whatever its content.
				if (object != null) {
					callback.success(url, object, status);
				} else {
					progressDialogDissmiss();
					showShortToast("网络连接失败，请稍后重试");
					callback.failure(url, object, status);
				}
			}
		};
		if (isPost) {
			// For a POST the map goes to AQuery as form fields, and a null map is passed along
			// unchanged.
			ajaxCallback.url(application.getBaseUrl() + url).params(params);
		} else {
			// For a GET each entry becomes a query parameter, so {page=1} on "order/list" becomes
			// "order/list?page=1". String.valueOf turns a null value into "null", and a null map
			// throws here.
			Uri.Builder builder = Uri.parse(application.getBaseUrl() + url).buildUpon();
			for (Object key : params.keySet()) {
				builder.appendQueryParameter(key.toString(), String.valueOf(params.get(key)));
			}
			ajaxCallback.url(builder.build().toString());
		}
		// type(clazz) makes AQuery convert the reply into clazz before callback runs.
		query.ajax(ajaxCallback.type(clazz));
	}

	@Override
	public void progressDialogShow() {
		// The dialog is created once, on first use, and reused afterwards.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
		}
		progressDialog.show();
	}

	@Override
	public boolean progressDialogDissmiss() {
		// Returns true only if a showing dialog was actually dismissed, so calling it when nothing
		// is shown is harmless.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			return true;
		}
		return false;
	}

	@Override
	public Map getBasicParam() {
		// A new map on every call, so one caller's entries never leak into another request.
		return new HashMap();
	}

	@Override
	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void uiUpdate(Map dataSet) {
	}

	@Override
	public MyApplication getAppliction() {
		return application;
	}

	/**
	 * Sizes a product image to a square of half the screen's width.
	 */
	@Override
	public void setProductImgAdapte(SimpleDraweeView img) {
		ViewGroup.LayoutParams params = img.getLayoutParams();
		// Half the screen width with integer division, so 1080 px gives 540 and 1081 px also gives
		// 540; the height copies it to make a square.
		params.width = getResources().getDisplayMetrics().widthPixels / 2;
		params.height = params.width;
		img.setLayoutParams(params);
	}

	@Override
	public Context getContext() {
		return this;
	}
}
