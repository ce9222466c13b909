/*
 * Runs on the UI thread after a like succeeds. It redraws the comment rows, then sends message 1
 * to the soft-state handler after 100 ms.
 */
package com.ixtenia.ncenglish.user;

class LoveNotifyRunnable implements Runnable {
	final LoveUpdateListener	owner;

	LoveNotifyRunnable(LoveUpdateListener loveupdatelistener) {
		owner = loveupdatelistener;
	}

	@Override
	public void run() {
		owner.owner.owner.owner.commentAdapter.notifyDataSetChanged();
		owner.owner.owner.owner.softStateHandler.sendEmptyMessageDelayed(1, 100L);
	}
}
