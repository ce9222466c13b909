/*
 * Handles WebView download requests by handing the URL to another app through a VIEW intent, but
 * only while the page's canDownload flag is set. Any exception from parsing or starting the intent
 * is ignored.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {

	final CommonWeb web;

	WebDownloadListener(final CommonWeb web) {
		this.web = web;
	}

	@Override
	public void onDownloadStart(final String url, final String arg1, final String arg2, final String arg3,
			final long arg4) {
		try {
			if (web.canDownload) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				web.startActivity(intent);
			}
		} catch (Exception e) {
		}
	}
}
