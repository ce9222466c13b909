package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * Article reader. Extras: the link under "url" (the news tab puts it under ""), "title", and
 * "cid"; cid "exam" pages are scraped and shown with the app's style sheet.
 */
@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
public class ActivityWebView extends ThemedActivity {

	WebView webView;
	View loadingLayout;
	String url;
	String categoryId;
	String examHtml;
	Handler handler = new WebViewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_web_video);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		if (url == null) {
			url = intent.getStringExtra("");
		}
		categoryId = intent.getStringExtra("cid");
		if (categoryId == null) {
			categoryId = url;
		}
		String title = intent.getStringExtra("title");
		initTitleBar(title == null ? "" : title);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.action_comment);
		btnRight.setOnClickListener(new WebViewCommentClickListener(this));
		loadingLayout = findViewById(R.id.web_pro);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ReaderWebViewClient(this));
		if ("exam".equals(categoryId)) {
			new Thread(new WebViewLoadRunnable(this)).start();
		} else if (CommonUtils.isNotEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	/**
	 * Fetches the page and keeps its body cleaned of scripts and styles; examHtml stays null on
	 * failure.
	 */
	public void scrapeExam() {
		try {
			String body = Jsoup.connect(url).ignoreHttpErrors(true).timeout(10000).get().body().html();
			examHtml = Jsoup.clean(body, Whitelist.relaxed());
		} catch (Exception e) {
			examHtml = null;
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
}
