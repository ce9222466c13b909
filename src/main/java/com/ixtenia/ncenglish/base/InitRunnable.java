/*
 * Runnable that runs the owning activity's initViewsAndEvents whenever it is executed.
 */
package com.ixtenia.ncenglish.base;

class InitRunnable implements Runnable {
	final ThemedActivity owner;
	
	InitRunnable(ThemedActivity activity) {
		this.owner = activity;
	}
	
	public void run() {
		owner.initViewsAndEvents();
	}
}
