/*
 * Runnable that resets page to 0 and then starts the refresh layout's automatic refresh.
 */
package com.ixtenia.ncenglish.more;

class CommentRefreshTask implements Runnable {
	final CommentMain activity;

	CommentRefreshTask(CommentMain activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = 0;
		activity.refreshLayout.autoRefresh();
	}
}
