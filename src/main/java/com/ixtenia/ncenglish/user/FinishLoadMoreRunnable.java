/*
 * Ends the refresh layout's load-more state; it is posted through the layout so it runs on the UI
 * thread.
 */
package com.ixtenia.ncenglish.user;

class FinishLoadMoreRunnable implements Runnable {
	final ChatInfoCommentLoadMoreListener	owner;

	FinishLoadMoreRunnable(
			ChatInfoCommentLoadMoreListener chatinfocommentloadmorelistener
	) {
		owner = chatinfocommentloadmorelistener;
	}

	@Override
	public void run() {
		owner.owner.refreshLayout.loadMoreComplete();
	}
}
