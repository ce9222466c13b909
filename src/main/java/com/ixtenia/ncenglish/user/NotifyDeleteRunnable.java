/*
 * Redraws the comment list after a delete; it is posted to the list view so the adapter is
 * notified on the UI thread.
 */
package com.ixtenia.ncenglish.user;

class NotifyDeleteRunnable implements Runnable {
	final DeleteCommentListener	owner;

	NotifyDeleteRunnable(DeleteCommentListener deletecommentlistener) {
		owner = deletecommentlistener;
	}

	@Override
	public void run() {
		owner.owner.owner.owner.owner.commentAdapter.notifyDataSetChanged();
	}
}
