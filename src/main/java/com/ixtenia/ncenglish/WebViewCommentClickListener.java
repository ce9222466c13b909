/*
 * Opens the comment screen for the web view's current category and plays the start animation.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.CommentMain;

class WebViewCommentClickListener implements View.OnClickListener {

	final ActivityWebView webView;

	WebViewCommentClickListener(ActivityWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {// 评论
		// The comment thread id is sy_ followed by the category id; for example, category 12 gives
		// sy_12. The title extra is a fixed string.
		String commentId = "sy_" + webView.categoryId;
		Intent intent = new Intent();
		intent.setClass(webView, CommentMain.class);
		intent.putExtra("commentId", commentId);
		intent.putExtra("title", "xb");
		webView.startActivity(intent);
		webView.onStartAnim();
	}

}
