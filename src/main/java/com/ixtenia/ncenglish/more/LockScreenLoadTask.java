/*
 * Runnable that loads the word books into the activity and reports to its handler. It posts 1 when
 * at least one book is loaded, and 2 when the result is null or empty or loading throws.
 */
package com.ixtenia.ncenglish.more;

class LockScreenLoadTask implements Runnable {

	final ActivityLockScreen activity;

	LockScreenLoadTask(ActivityLockScreen activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.wordBooks = activity.lockHelper.loadWordBooks();
			if (activity.wordBooks == null || activity.wordBooks.size() < 1) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
