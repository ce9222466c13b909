/*
 * Click handler for the game download dialog's cancel button. It closes the dialog, if there is
 * one, and then stops the running download.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class CancelDownloadClickListener implements View.OnClickListener {

	CancelDownloadClickListener(GameInstaller downloader) {
		owner = downloader;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
		owner.cancelDownload();
	}

	final GameInstaller owner;
}
