/*
 * Tells the refresh layout, reached through TedLoadMoreListener's owner, that loading more has
 * finished.
 */
package com.ixtenia.ncenglish.tools;

class RefreshRunnable implements Runnable {
	final TedLoadMoreListener owner;

	RefreshRunnable(TedLoadMoreListener l) {
		owner = l;
	}

	@Override
	public void run() {
		owner.owner.refreshLayout.loadMoreComplete();
	}
}
