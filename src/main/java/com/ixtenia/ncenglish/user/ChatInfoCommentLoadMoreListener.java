/*
 * On a load-more gesture, queries comments with mode 3 while more can be loaded; otherwise it
 * posts a task that only ends the load-more state.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class ChatInfoCommentLoadMoreListener implements LoadMoreListener {
	final ChatInfoComment	owner;

	ChatInfoCommentLoadMoreListener(ChatInfoComment chatinfocomment) {
		owner = chatinfocomment;
	}

	@Override
	public void onLoadMore() {
		if (owner.canLoadMore)
			owner.queryComments(false, 3);
		else
			owner.refreshLayout.post(new FinishLoadMoreRunnable(this));
	}
}
