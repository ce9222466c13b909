package com.ixtenia.ncenglish.tools.word;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.widget.NewDataToast;

/**
 * Shows the online dictionary page. It hides the page until loading finishes and sends the word
 * data to the JS bridge.
 */
class WordOnlineWebClient extends WebViewClient {
	final WordOnline wordOnline;

	WordOnlineWebClient(WordOnline wordOnline) {
		this.wordOnline = wordOnline;

	}

	@Override
	public void onLoadResource(WebView webView, String url) {
		super.onLoadResource(webView, url);
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// Hand the word data to the JS bridge, then hide the page's extra parts
		webView.loadUrl("javascript:window.local_obj.getWord(document.getElementById('ec').children[0].children[0].innerHTML)");
		webView.loadUrl("javascript:window.local_obj.getPhEn(document.getElementsByClassName('phonetic')[0].innerHTML)");
		webView.loadUrl("javascript:window.local_obj.getPhUs((document.getElementsByClassName('phonetic')[1]||document.getElementsByClassName('phonetic')[0]).innerHTML)");
		webView.loadUrl("javascript:window.local_obj.getExplain(document.getElementById('ec').children[1].innerHTML.replace(new RegExp('<li>', ('g')),'').replace(new RegExp('</li>', ('g')),''))");
		wordOnline.webView.loadUrl("javascript:__closeBanner()");
		wordOnline.webView.loadUrl("javascript:document.getElementById(\"doc2\").getChild(document.getElementById(\"hd\").style.display='none')");
		wordOnline.webView.loadUrl("javascript:document.getElementById(\"doc2\").getChild(document.getElementById(\"dictNav\").style.display='none')");
		wordOnline.webView.loadUrl("javascript:document.getElementById('ft').style.display='none'");
		wordOnline.webView.loadUrl("javascript:document.getElementById(\"doc2\").removeChild(document.getElementsByClassName(\"content-wrp\")[document.getElementsByClassName(\"content-wrp\").length-1])");
		// The page is shown only after its extra parts have been hidden.
		wordOnline.webView.setVisibility(View.VISIBLE);
		wordOnline.loadingBar.setVisibility(View.GONE);
		super.onPageFinished(webView, url);
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		wordOnline.loadingBar.setVisibility(View.VISIBLE);
		wordOnline.webView.setVisibility(View.GONE);
		super.onPageStarted(webView, url, favicon);
	}

	/**
	 * Notify the host application that an error has occured while loading a resource
	 * param view The WebView that initiated the callback.
	 * param errorCode The error code corresponding to an ERROR_* value.
	 * param description A String describing the error.
	 * param failingUrl The url that failed to load.
	 */
	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		wordOnline.loadingBar.setVisibility(View.GONE);
		wordOnline.webView.setVisibility(View.VISIBLE);
		NewDataToast.makeText(wordOnline, R.string.loading_data_error, true).show();
		// The local 404 page replaces the failed page in the same view.
		wordOnline.webView.loadUrl("file:///android_asset/404.html");
		super.onReceivedError(webView, errorCode, description, null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Returning true after loadUrl keeps link navigation inside this WebView.
		webView.loadUrl(url);
		return true;
	}
}
