/*
 * Cancel-button handler for the generic download dialog: it dismisses the dialog, stops the
 * download and reports result 0 to any registered listener.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	ConfirmClickListener(GameInstaller downloader) {
		owner = downloader;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
		owner.cancelDownload();
		if (owner.listener != null) {
			owner.listener.notifyCheckResult(0);
		}
	}

	final GameInstaller owner;
}
