/*
 * Acts on the chosen more-options item by its position. Position 0 clears the WebView history and
 * reloads, 1 hands the page url to another app through a VIEW intent, and 2 opens a share dialog
 * with the page title and url. Each action catches its own exceptions, so a failure only ends that
 * action.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.net.Uri;

import com.ixtenia.ncenglish.util.ShareHelper;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogItemClickListener;

class MoreOptionsItemListener implements DialogItemClickListener {

	final MoreOptionsClickListener parent;

	MoreOptionsItemListener(final MoreOptionsClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void confirm(final String content, final int position) {
		// Positions must match the order of R.array.more_item; any other position does nothing.
		switch (position) {
		case 0:
			try {
				parent.web.webView.clearHistory();
				parent.web.webView.reload();
			} catch (Exception e) {
			}
			break;
		case 1:
			try {
				android.content.Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri.parse(parent.web.url));
				parent.web.startActivity(intent);
				parent.web.onStartAnim();
			} catch (Exception e) {
			}
			break;
		case 2:
			try {
				// In the fourth argument the title and url text pass through tran2 together; in
				// the last argument only the title does.
				new ShareHelper().showShareDialog(parent.web, "http://download.example/app",
						"省心新概念英语", parent.web.tran2(parent.web.title + "  网址:" + parent.web.url),

						parent.web.tran2(parent.web.title) + "  网址:" + parent.web.url);

			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}
}
