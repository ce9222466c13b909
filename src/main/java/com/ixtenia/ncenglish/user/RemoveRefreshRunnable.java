/*
 * Posted after a sub-comment is removed, so the screen's adapter, reached through the owner chain,
 * redraws the shortened list.
 */
package com.ixtenia.ncenglish.user;

class RemoveRefreshRunnable implements Runnable {

	final CommentDeleteCallbackListener owner;

	RemoveRefreshRunnable(CommentDeleteCallbackListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.owner.owner.owner.adapter.notifyDataSetChanged();
	}

}
