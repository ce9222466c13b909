/*
 * Drives the CommonWeb progress bar from WebView load events and routes link clicks. Custom-scheme
 * links open in-app screens or a bundled help page, links on the two marker schemes are dropped,
 * and every other URL is loaded into the same view. An error on the page's own url shows a toast
 * and swaps in a bundled 404 page.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenia.ncenglish.more.FeedConversation;
import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.widget.NewDataToast;

class CommonWebViewClient extends WebViewClient {

	final CommonWeb web;

	CommonWebViewClient(final CommonWeb web) {
		this.web = web;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		// On a URL holding either marker string, two injected scripts remove the last div and the
		// element with id bottom once loading ends.
		if (url.contains("taobao") || url.contains("tmast")) {
			view.loadUrl("javascript:document.getElementsByTagName(\"div\")[document.getElementsByTagName(\"div\").length-1].remove()");
			view.loadUrl("javascript:document.getElementById(\"bottom\").remove()");
		}
		web.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		web.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		web.progressBar.setVisibility(View.GONE);

		// Only an error on the page's main url triggers the fallback page; other failures just
		// hide the progress bar.
		if (failingUrl.equals(web.url)) {
			NewDataToast.makeText(web, R.string.error_view, true).show();
			web.webView.loadUrl("file:///android_asset/404.html");
		}
		super.onReceivedError(view, errorCode, description, null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

		if (url.equals("ncechina://downloadapp")) {
			web.startActivity(new Intent(web, GameCenter.class));
			web.onStartAnim();
		} else if (url.equals("ncechina://feedback")) {
			web.startActivity(new Intent(web, FeedConversation.class));
			web.onStartAnim();
		} else if (url.equals("ncechina://apphelp")) {
			view.loadUrl("file:///android_asset/shengxinhelp.html");
		} else if (!url.startsWith("taobao:") && !url.startsWith("tmast:")) {
			// taobao: and tmast: links are swallowed
			view.loadUrl(url);
		}

		// Returning true means the WebView never loads the URL by itself, so ordinary links show
		// only because the last branch loads them explicitly.
		return true;
	}
}
