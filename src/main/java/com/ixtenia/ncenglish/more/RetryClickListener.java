/*
 * Retry-button handler: it dismisses the dialog and reports result 1 to the listener, leaving any
 * restart to it. The running download is not cancelled.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {

	RetryClickListener(GameInstaller downloader) {
		owner = downloader;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
		if (owner.listener != null) {
			owner.listener.notifyCheckResult(1);
		}
	}

	final GameInstaller owner;
}
