/*
 * Cancels the owning fragment's download whenever the dialog this listener is attached to gets
 * dismissed.
 */
package com.ixtenia.ncenglish.book;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
	final ExamDownloadFragment owner;

	DialogDismissListener(ExamDownloadFragment owner) {
		this.owner = owner;
	}

	public void onDismiss(DialogInterface dialog) {
		owner.cancelDownload();
	}
}
