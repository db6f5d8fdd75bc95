/*
 * Full-screen WebView that loads the URL passed in the prefixed "value" intent extra, with
 * JavaScript enabled.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.quatavel.haohaitaop.R;

/**
 * Shows the web page whose URL comes in the "value" extra.
 */
public class WebActivity extends BaseActivity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		WebView webView = (WebView) findViewById(R.id.wb);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open in this view rather than in the browser.
		webView.setWebViewClient(new WebViewClient());
		// The extra key is the package name with "value" appended, the same key the other screens
		// here use.
		webView.loadUrl(getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
	}
}
