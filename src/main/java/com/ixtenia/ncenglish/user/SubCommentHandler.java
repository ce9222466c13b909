/*
 * Handles delayed UI messages for the comment screen. Messages 111 and 112 schedule message 113
 * after 500 ms, and 111 also hides the emoticon panel first; message 1 scrolls to the last
 * comment.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SubCommentHandler extends Handler {

	final ChatInfoSubComment owner;

	SubCommentHandler(ChatInfoSubComment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			owner.emoView.setVisibility(View.GONE);
			owner.hideEmoView();
			owner.softHandler.sendEmptyMessageDelayed(113, 500);
			break;
		case 112:
			owner.softHandler.sendEmptyMessageDelayed(113, 500);
			break;
		case 1:
			owner.listView.setSelection(owner.comments.size() - 1);
			break;
		}
		super.handleMessage(msg);
	}
}
