/*
 * Base fragment whose BaseView methods forward to the hosting activity through host(), with
 * BaseActivity doing the real work. onCreateView captures the context, the application and the
 * screen width and then returns null. Subclasses must therefore call super.onCreateView before
 * using those fields and inflate their own view. Forwarding only works while the fragment is
 * attached to an activity that implements BaseView.
 */
package cc.quatavel.haohaitao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.util.MyApplication;

import com.facebook.drawee.view.SimpleDraweeView;
import com.insark.mylibrary.net.NetCallback;

import java.util.Map;

/**
 * Base of the list fragments; requests, the progress dialog and toasts go through the hosting
 * screen.
 */
public class BaseFragment extends Fragment implements BaseView, View.OnClickListener {

	protected Map param;
	public Context context;
	public MyApplication application;
	public int displayWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// getActivity() is non-null here because onCreateView runs only while the fragment is
		// attached.
		application = (MyApplication) getActivity().getApplication();
		// The screen width in pixels, used by subclasses for sizing.
		displayWidth = getResources().getDisplayMetrics().widthPixels;
		return null;
	}

	/**
	 * The cast happens on every call: it throws ClassCastException if the host is not a BaseView,
	 * and the call fails with NullPointerException after detach, when getActivity() is null.
	 */
	private BaseView host() {
		return (BaseView) getActivity();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void ajax(String url, Map params, boolean isPost, Class clazz, NetCallback callback) {
		host().ajax(url, params, isPost, clazz, callback);
	}

	@Override
	public void progressDialogShow() {
		host().progressDialogShow();
	}

	@Override
	public boolean progressDialogDissmiss() {
		return host().progressDialogDissmiss();
	}

	@Override
	public Map getBasicParam() {
		return host().getBasicParam();
	}

	@Override
	public void showShortToast(String text) {
		host().showShortToast(text);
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
		host().setProductImgAdapte(img);
	}

	@Override
	public Context getContext() {
		// Returns the context captured in onCreateView, which is null before that point, instead
		// of the framework's own value.
		return context;
	}
}
