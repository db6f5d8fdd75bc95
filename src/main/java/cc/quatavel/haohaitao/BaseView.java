/*
 * Contract shared by screens and fragments for network calls, the progress dialog, toasts and
 * sizing product images. BaseActivity implements it directly and BaseFragment forwards every call
 * to its host activity.
 */
package cc.quatavel.haohaitao;

import android.content.Context;

import cc.quatavel.haohaitao.util.MyApplication;

import com.facebook.drawee.view.SimpleDraweeView;
import com.insark.mylibrary.net.NetCallback;

import java.util.Map;

/**
 * What a screen, a list or a service offers the code it hands its requests to.
 */
public interface BaseView {

	/**
	 * isPost chooses between a form body and a query string, and the reply is converted into clazz
	 * before it reaches callback.
	 */
	void ajax(String url, Map params, boolean isPost, Class clazz, NetCallback callback);

	void progressDialogShow();

	boolean progressDialogDissmiss();

	Map getBasicParam();

	void showShortToast(String text);

	void uiUpdate(Map dataSet);

	MyApplication getAppliction();

	void setProductImgAdapte(SimpleDraweeView img);

	Context getContext();
}
