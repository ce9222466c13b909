/*
 * Tied to TravelMain's download progress dialog. Any dismissal, whether by the user or by code,
 * calls cancelDownload.
 */
package com.ixtenia.ncenglish.speak;

import android.content.DialogInterface;

/**
 * Closing the progress dialog stops the download.
 */
class ProgressDismissListener implements DialogInterface.OnDismissListener {
	final TravelMain owner;

	ProgressDismissListener(TravelMain owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.cancelDownload();
	}
}
