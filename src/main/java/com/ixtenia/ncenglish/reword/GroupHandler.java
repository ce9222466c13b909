package com.ixtenia.ncenglish.reword;

import android.os.Handler;
import android.os.Message;

/**
 * 3: a query ended without new groups; the refresh and load-more indicators stop.
 */
class GroupHandler extends Handler {
	final WordMainGroup owner;

	GroupHandler(WordMainGroup owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			owner.refreshLayout.refreshComplete();
			owner.refreshLayout.loadMoreComplete();
		}
		super.handleMessage(msg);
	}
}
