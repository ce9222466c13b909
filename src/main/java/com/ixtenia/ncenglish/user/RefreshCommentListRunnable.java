/*
 * Redraws the comment rows after a new comment is posted, then sends message 1 to the soft-state
 * handler after 100 ms.
 */
package com.ixtenia.ncenglish.user;

class RefreshCommentListRunnable implements Runnable {
	final PostCommentListener	owner;

	RefreshCommentListRunnable(PostCommentListener postcommentlistener) {
		owner = postcommentlistener;
	}

	@Override
	public void run() {
		owner.owner.commentAdapter.notifyDataSetChanged();
		owner.owner.softStateHandler.sendEmptyMessageDelayed(1, 100L);
	}
}
