/*
 * Loads the scraped exam HTML into the web view when message 1 arrives. Other codes, including the
 * 2 sent when nothing was scraped, only reach the base Handler.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

class WebViewHandler extends Handler {

	final ActivityWebView webView;

	WebViewHandler(ActivityWebView webView) {
		this.webView = webView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {
				// Wraps the fragment in an html element that links the bundled dict.css
				// stylesheet. Every img tag then gets a 90% width.
				String examStr = "<html><link rel=\"stylesheet\" href=\"file:///android_asset/dict.css\" type=\"text/css\"/>"
						+ webView.examHtml + "</html>";
				examStr = examStr.replace("<img", "<img width=\"90%\" ");
				webView.webView.loadDataWithBaseURL("about:blank", examStr, "text/html", "utf-8", null);
				break;
			}
			default:
				break;
		}
		super.handleMessage(msg);
	}

}
