/*
 * On click, cancels the given message dialog if one was supplied. It then always sends message 50
 * to the download fragment's handler.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

class DownloadCancelClickListener implements android.view.View.OnClickListener {
	final ExamDownloadFragment owner;
	private final com.ixtenia.ncenglish.base.MessageDialog task;

	DownloadCancelClickListener(ExamDownloadFragment owner, com.ixtenia.ncenglish.base.MessageDialog task) {
		this.owner = owner;
		this.task = task;
	}

	public void onClick(View v) {
		if (task != null) {
			task.cancel();
		}
		owner.handler.sendEmptyMessage(50);
	}
}
