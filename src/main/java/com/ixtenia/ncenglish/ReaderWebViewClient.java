/*
 * Shows a loading overlay while pages load in the reader activity's WebView and keeps every link
 * inside it. The overlay appears on page start and is hidden on finish or error. An error also
 * shows a toast and replaces the page with the bundled 404 asset.
 */
package com.ixtenia.ncenglish;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenia.ncenglish.widget.NewDataToast;

class ReaderWebViewClient extends WebViewClient {

	final ActivityWebView activity;
	
	ReaderWebViewClient(ActivityWebView activityWebView) {
		activity = activityWebView;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadingLayout.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		activity.loadingLayout.setVisibility(View.GONE);
		NewDataToast.makeText(activity,
				R.string.toast_loaderror, true)
				.show();
		activity.webView.loadUrl("file:///android_asset/404.html");
		super.onReceivedError(view, errorCode, description, null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here means the WebView handles every navigation
		// itself rather than passing links to another app.
		view.loadUrl(url);
		return true;
	}	
}
