/*
 * When run, posts the owner's mLoadingRunnable to UIHandler, so it executes on that handler's
 * thread.
 */
package com.ixtenia.ncenglish.base;

class LoadingPostRunnable implements Runnable {
	final ThemedActivity owner;
	
	LoadingPostRunnable(ThemedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void run() {
		owner.UIHandler.post(owner.mLoadingRunnable);
	}
}
