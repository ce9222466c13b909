/*
 * Click handler that only dismisses the installer's current dialog and leaves any running download
 * going; showGameDownloadDialog binds it to the confirm button.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

	CloseDialogClickListener(GameInstaller downloader) {
		owner = downloader;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
	}

	final GameInstaller owner;
}
