package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

/**
 * Handles the GameRandomWord dialog buttons: cancel finishes the activity, and confirm starts the
 * wordinfo download through the shared GameInstaller instance into AppConfig.BASE_PATH.
 */
class GameRandomWordDialogListener implements IOSDialog.DialogClickListener {
	final GameRandomWord word;

	GameRandomWordDialogListener(GameRandomWord pThis) {
		word = pThis;
	}

	@Override
	public void cancel() {
		word.finish();
	}

	@Override
	public void confirm(String text) {
		GameInstaller updater = GameInstaller.getInstance();
		updater.startDownloadWithOptions(word, "wordinfo.eng",
				AppConfig.BASE_PATH, "", "wordinfo", ResourceHelper.getString(R.string.download_wordinfo_title), "5.58", 5856697);
		// The registered GameRandomWordDialogResultListener starts a new round when the installer
		// reports code 2.
		updater.setListener(new GameRandomWordDialogResultListener(this));
	}

}
