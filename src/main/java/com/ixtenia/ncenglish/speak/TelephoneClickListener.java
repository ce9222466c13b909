package com.ixtenia.ncenglish.speak;

/**
 * Retry of SpeakInfo's course query, then another freshness check.
 */
class TelephoneClickListener implements Runnable {
	final SpeakInfo owner;

	TelephoneClickListener(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadCourses(false, owner.retryCount);
		owner.checkRefreshTimeout();
	}
}
