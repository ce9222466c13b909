package com.ixtenia.ncenglish.book;

import android.content.DialogInterface;

/**
 * On dismiss, the fragment's download is cancelled first, and then the download button is reset if
 * one exists.
 */
class DismissResetListener implements DialogInterface.OnDismissListener {
	final BookFragment outer;

	DismissResetListener(BookFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		outer.cancelDownload();
		if (outer.downloadButton != null)
			outer.downloadButton.reset();
	}
}
