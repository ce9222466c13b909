/*
 * Turns the result codes posted by CommentsFindListener and showComments into list updates, then
 * stops the matching refresh or load-more spinner.
 */
package com.ixtenia.ncenglish.book;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {

	final CommentFragment fragment;

	CommentHandler(CommentFragment fragment) {
		this.fragment = fragment;
	}

	// 0 and 1: first page loaded, 2: next page loaded, 3: nothing new or error
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.showComments(true);
			fragment.refreshLayout.refreshComplete();
			break;
		// Codes 0 and 1 both replace the list; they differ only in catching exceptions.
		case 1:
			try {
				fragment.showComments(true);
				fragment.refreshLayout.refreshComplete();
			} catch (Exception e) {
			}
			break;
		case 2:
			try {
				fragment.showComments(false);
				fragment.refreshLayout.loadMoreComplete();
			} catch (Exception e) {
			}
			break;
		case 3:
			try {
				// Both spinners are stopped because code 3 does not say which kind of load
				// started.
				fragment.refreshLayout.loadMoreComplete();
				fragment.refreshLayout.refreshComplete();
			} catch (Exception e) {
			}
			break;
		}
	}
}
