/*
 * Generic web screen: onCreate merges the extras, counts an ad visit, sets up the title buttons
 * and the WebView, then loads a URL or inline HTML. Back walks the web history before closing, and
 * onDestroy releases the WebView.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * Web page for ads, help and notices. Extras: "bean" (WealthAdBean), or "url"/"content" with
 * "title", "canDown" and "showFeed".
 */
@SuppressLint("SetJavaScriptEnabled")
public class CommonWeb extends ThemedActivity {

	WebView webView;
	ProgressBar progressBar;
	String url;
	String title;
	boolean canDownload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_web_video);
		Intent intent = getIntent();
		WealthAdBean bean = (WealthAdBean) intent.getSerializableExtra("bean");
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		canDownload = intent.getBooleanExtra("canDown", false);
		// A bean overrides the url, title and canDown extras.
		if (bean != null) {
			url = bean.getUrl();
			title = bean.getTitle();
			try {
				// Any exception leaves canDownload at the canDown extra value.
				canDownload = bean.getDownload() == 1;
			} catch (Exception e) {
			}
			// An ad from the server counts this visit.
			if (bean.getObjectId() != null) {
				bean.increment("enterNum");
				// The page loads whether or not this update succeeds; its result goes to
				// UpdateCallback.
				bean.update(this, new UpdateCallback(this));
			}
		}
		if (title == null) {
			title = "";
		}
		initTitleBar(title);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.share_more);
		btnRight.setOnClickListener(new MoreOptionsClickListener(this));
		if (intent.getBooleanExtra("showFeed", false)) {
			btnPlay.setVisibility(View.VISIBLE);
			btnPlay.setImageResource(R.drawable.action_comment);
			btnPlay.setOnClickListener(new FeedbackClickListener(this));
		}
		progressBar = (ProgressBar) findViewById(R.id.web_pro);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// A wide viewport with overview mode scales a desktop-width page down to the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new CommonWebViewClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
		String content = intent.getStringExtra("content");
		// A non-empty url wins over content; with neither, the WebView stays blank.
		if (CommonUtils.isNotEmpty(url)) {
			webView.loadUrl(url);
		} else if (CommonUtils.isNotEmpty(content)) {
			// No base URL is given, so relative links in content have nothing to resolve against.
			webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		}
	}

	@Override
	protected void initViewsAndEvents() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Freed before super.onDestroy so its resources go with the page.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
