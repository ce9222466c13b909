/*
 * Ends the sub-comment screen's load-more spinner; it is posted to the layout instead of being
 * called inside the callback.
 */
package com.ixtenia.ncenglish.user;

class ChatSubCommentRefreshRunnable implements Runnable{

	final ChatSubCommentRefreshListener parent;
	ChatSubCommentRefreshRunnable(ChatSubCommentRefreshListener parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.refreshLayout.loadMoreComplete();
	}

}
