/*
 * Plays a web video inside a WebView. onCreate reads pathUrl and title from the starting intent,
 * builds a page URL around pathUrl, wraps it in an iframe page and loads that HTML. Lifecycle
 * calls forward pause and resume to the WebView, and leaving through back or destroy first blanks
 * the page.
 */
package com.ixtenia.ncenglish.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

@SuppressLint("NewApi")
public class YKWebPlay extends ThemedActivity {

	/**
	 * Builds a page holding one borderless iframe that points at src, with width 100% and height
	 * equal to the screen width; for example, a screen width of 1080 gives height=1080.
	 */
	public String buildEmbedHtml(String src) {
		return "<html><body><iframe height=" + CommonUtils.getScreenWidth(this) + " width=100% " + "src=" + src
				+ " frameborder=0></iframe></body></html>";
	}

	private WebView webView;
	private WebViewClient webViewClient = new YKWebViewClient(this);

	@Override
	protected void initViewsAndEvents() {
	}

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_web_video);
		Intent mIntent = this.getIntent();
		String pathUrl = mIntent.getStringExtra("pathUrl");
		String title = mIntent.getStringExtra("title");
		// A missing or empty title falls back to a fixed label.
		if (CommonUtils.isNotEmpty(title)) {
			initTitleBar(title);
		} else {
			initTitleBar("WEB视频");
		}
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.web_pro);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled, and the page is laid out with a wide viewport and zoomed out to
		// fit.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// Hardware layers are requested only on Honeycomb or later, where setLayerType exists.
		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		webView.setWebViewClient(webViewClient);
		// pathUrl is placed between a fixed prefix and ".html" to form the page address.
		String url = "http://v.youku.com/v_show/id_" + pathUrl + ".html";
		String html = buildEmbedHtml(url);
		webView.loadData(html, "text/html", "UTF-8");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Empty content is loaded before destroy to blank the page; any exception from the
			// torn-down view is ignored.
			webView.loadData("", "text/html; charset=UTF-8", null);
			webView.destroy();
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back blanks the page and finishes the activity, and the key still passes on to the
		// superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			webView.loadData("", "text/html; charset=UTF-8", null);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

}
