/*
 * Common base for services. onCreate fills application, context and query, so subclasses may use
 * them only after calling super.onCreate(). The BaseView methods have empty bodies or return fixed
 * values (false, null), so a service shows no dialog, toast or UI update through them.
 */
package cc.quatavel.haohaitao.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.AQuery;
import com.facebook.drawee.view.SimpleDraweeView;
import com.insark.mylibrary.net.NetCallback;

import java.util.Map;

public class BaseService extends Service implements BaseView{

	protected Context context;
	protected MyApplication application;
	protected AQuery query;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application =(MyApplication) getApplication();
		// The service itself serves as the Context, matching what getContext returns.
		context = this;
		query=new AQuery(this);
	}
	
	@Override
	public void ajax(String url, Map params, boolean isPost, Class clazz,
			NetCallback callback) {
	}

	@Override
	public void progressDialogShow() {
		
	}

	@Override
	public boolean progressDialogDissmiss() {
		return false;
	}

	@Override
	public Map getBasicParam() {
		// Callers get null here instead of a parameter map.
		return null;
	}

	@Override
	public void showShortToast(String text) {
	}

	@Override
	public void uiUpdate(Map dataSet) {
	}

	@Override
	public MyApplication getAppliction() {
		return application;
	}

	@Override
	public void setProductImgAdapte(SimpleDraweeView img) {
	}

	@Override
	public Context getContext() {
		return this;
	}
}
