/*
 * Retry task that reloads SpeakIndex's course indexes, passing false to loadCourseIndexes.
 */
package com.ixtenia.ncenglish.speak;

class RetryRunnable implements Runnable {
	final SpeakIndex owner;

	RetryRunnable(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadCourseIndexes(false);
	}
}
