/*
 * Task that starts the refresh layout's automatic refresh, as if the user had pulled down.
 */
package com.ixtenia.ncenglish.speak;

class TopicRefreshRunnable implements Runnable {
	final TopicInfo owner;

	TopicRefreshRunnable(TopicInfo owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshLayout.autoRefresh();
	}
}
