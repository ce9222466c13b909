/*
 * Scrapes the exam content, then reports to the web view's handler: message 1 when examHtml is
 * non-empty, otherwise message 2.
 */
package com.ixtenia.ncenglish;

import com.ixtenia.ncenglish.util.CommonUtils;

class WebViewLoadRunnable implements Runnable {

	final ActivityWebView webView;

	WebViewLoadRunnable(ActivityWebView webView) {
		this.webView = webView;
	}

	@Override
	public void run() {
		webView.scrapeExam();
		if (CommonUtils.isNotEmpty((Object) webView.examHtml)) {
			webView.handler.sendEmptyMessage(1);
		} else {
			webView.handler.sendEmptyMessage(2);
		}
	}

}
