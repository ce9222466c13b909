/*
 * Deletes the download fragment's zip file when the bound view is clicked. Any exception thrown by
 * the deletion is ignored.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.ncenglish.util.FileUtils;

class CacheClearClickListener implements android.view.View.OnClickListener {
	final ExamDownloadFragment owner;

	CacheClearClickListener(ExamDownloadFragment examdownloadfragment) {
		this.owner = examdownloadfragment;
	}

	public void onClick(View view) {
		try {
			FileUtils.deleteFile(owner.zipPath);
		} catch (Exception exception) {
		}
	}
}
