/*
 * Redraws the list after a save, then sends message 1 to the owner's soft handler after 100 ms.
 */
package com.ixtenia.ncenglish.user;

class RefreshAfterSaveRunnable implements Runnable {

	final CommentSaveListener owner;

	RefreshAfterSaveRunnable(CommentSaveListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.adapter.notifyDataSetChanged();
		owner.owner.softHandler.sendEmptyMessageDelayed(1, 100);
	}

}
