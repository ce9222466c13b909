/*
 * Runs on the thread that created it and finishes comment loads for its ChatInfoComment: it merges
 * the fetched page, replacing the list for codes 0 and 1 and appending for 2, then stops the
 * matching refresh or load-more indicator.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

/**
 * Comment loads: 0 first load, 1 refresh, 2 load more, 3 stops both indicators.
 */
class ChatInfoCommentHandler extends Handler {

	final ChatInfoComment owner;

	ChatInfoCommentHandler(ChatInfoComment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.mergeComments(true);
			// A first load has no indicator of its own, so it queues message 3 to stop both
			// afterwards.
			sendEmptyMessage(3);
			break;
		case 1:
			owner.mergeComments(true);
			owner.refreshLayout.refreshComplete();
			break;
		case 2:
			owner.mergeComments(false);
			owner.refreshLayout.loadMoreComplete();
			break;
		case 3:
			owner.refreshLayout.loadMoreComplete();
			owner.refreshLayout.refreshComplete();
			break;
		}
	}
}
