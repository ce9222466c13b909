/*
 * On click, cancels the given message dialog if one was supplied. Unlike
 * DownloadCancelClickListener, it sends no handler message.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

class TaskCancelClickListener implements android.view.View.OnClickListener {
	final ExamDownloadFragment owner;
	private final com.ixtenia.ncenglish.base.MessageDialog task;

	TaskCancelClickListener(ExamDownloadFragment owner, com.ixtenia.ncenglish.base.MessageDialog task) {
		this.owner = owner;
		this.task = task;
	}

	public void onClick(View view) {
		if (task != null) {
			task.cancel();
		}
	}
}
