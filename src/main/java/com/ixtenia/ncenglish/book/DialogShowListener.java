/*
 * Show listener tied to the download fragment. Its onShow does nothing, so showing the dialog has
 * no side effect.
 */
package com.ixtenia.ncenglish.book;

import android.content.DialogInterface;

class DialogShowListener implements android.content.DialogInterface.OnShowListener {
	final ExamDownloadFragment owner;

	DialogShowListener(ExamDownloadFragment owner) {
		this.owner = owner;
	}

	public void onShow(DialogInterface dialog) {
	}
}
