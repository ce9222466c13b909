/*
 * Handles the GameWordLine dialog buttons: cancel finishes the activity, and confirm starts the
 * wordinfo download through the shared GameInstaller instance into AppConfig.BASE_PATH.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class GameWordLineDialogListener implements IOSDialog.DialogClickListener {

	final GameWordLine line;

	GameWordLineDialogListener(GameWordLine pThis) {
		line = pThis;
	}

	@Override
	public void cancel() {
		line.finish();
	}

	@Override
	public void confirm(String arg0) {
		GameInstaller updater = GameInstaller.getInstance();
		updater.startDownloadWithOptions(line, "wordinfo.eng",
				AppConfig.BASE_PATH, "", "wordinfo",ResourceHelper.getString(R.string.download_wordinfo_title) , "5.58", 5856697);
		// The registered GameWordLineDialogResultListener loads new words when the installer
		// reports code 2.
		updater.setListener(new GameWordLineDialogResultListener(this));
	}

}
