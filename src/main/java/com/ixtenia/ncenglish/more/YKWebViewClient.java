/*
 * Ties the player's progress bar to page loading in its web view: the bar is shown when a page
 * starts and hidden when the page finishes or fails to load. Links stay inside the same view.
 */
package com.ixtenia.ncenglish.more;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class YKWebViewClient extends WebViewClient {

	final YKWebPlay player;

	YKWebViewClient(YKWebPlay player) {
		this.player = player;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		player.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		player.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	/** 加载错误时隐藏进度条 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		player.progressBar.setVisibility(View.GONE);
		super.onReceivedError(view, errorCode, description, null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// URLs with the taobao:, youku: or tmast: schemes are dropped, and every other URL loads
		// in this view; returning true keeps the system from handling any of them.
		if (url.startsWith("taobao:") || url.startsWith("youku:")
				|| url.startsWith("tmast:")) {

		} else {
			view.loadUrl(url);
		}
		return true;
	}
}
