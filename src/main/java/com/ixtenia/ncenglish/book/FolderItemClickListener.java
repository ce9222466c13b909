/*
 * Handles a tap on a book in the download grid. It records the position and book code on the
 * fragment, then sends message 66 if that book's folder has at least one entry, and message 50
 * otherwise.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FolderItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ExamDownloadFragment owner;

	FolderItemClickListener(ExamDownloadFragment owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		owner.bookPosition = position;
		owner.bookCode = owner.bookIds[owner.bookPosition];
		String bookPath = (new StringBuilder(String.valueOf(owner.dirPath))).append(owner.bookCode).append("/")
				.toString();
		File file = new File(bookPath);
		// Existence is checked first, and a folder that is present but empty counts the same as a
		// missing one.
		if (file.exists() && file.list().length >= 1) {
			owner.handler.sendEmptyMessage(66);
		} else {
			owner.handler.sendEmptyMessage(50);
		}
	}
}
