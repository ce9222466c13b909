/*
 * Loads the word list for the lock screen on whatever thread runs it and reports the result to the
 * activity's handler. Message 1 means at least one word was loaded into mList. Message 2 means the
 * list is null or empty, or a step threw.
 */
package com.ixtenia.ncenglish.reminder;

import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.PrefsHelper;

class LoadWordsTask implements Runnable {

	final LockScreeMain activity;

	LoadWordsTask(LockScreeMain activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// mRunning is set and never cleared here, so a second run against the same activity
			// does nothing.
			if (!this.activity.mRunning) {
				this.activity.mRunning = true;
				if (this.activity.db == null) {
					this.activity.db = new LocalDbDao();
				}
				String book = PrefsHelper.getStringPref("lock_play_dict", "1");
				// A stored value containing the #_% separator is split, and its third part is used
				// as the book key. Fewer than three parts throws, which ends in message 2.
				if (book.contains("#_%")) {
					String[] b = book.split("\\#_%");
					this.activity.mList = this.activity.db
							.loadBookWords(b[2], 1);
				} else {
					int bookId = 0;
					try {
						// A non-numeric value leaves bookId at 0.
						bookId = Integer.parseInt(book);
					} catch (Exception e) {
					}
					this.activity.mList = this.activity.db
							.loadNewWords(bookId,1);
				}
				if (this.activity.mList != null && this.activity.mList.size() >= 1) {
					this.activity.mHandler.sendEmptyMessage(1);
				}else{
					this.activity.mHandler.sendEmptyMessage(2);
				}
			}
		} catch (Exception e) {
			this.activity.mHandler.sendEmptyMessage(2);
		}
	}
}
