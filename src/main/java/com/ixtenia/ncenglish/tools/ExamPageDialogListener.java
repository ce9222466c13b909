/*
 * Handles the two buttons of the dialog an ExamPage shows: cancel finishes the page, and confirm
 * asks the shared GameInstaller instance to download the cetexam file into AppConfig.BASE_PATH,
 * using the download title from the string resources.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class ExamPageDialogListener implements IOSDialog.DialogClickListener {

	final ExamPage page;

	ExamPageDialogListener(ExamPage pThis) {
		page = pThis;
	}

	@Override
	public void cancel() {
		page.finish();
	}

	@Override
	public void confirm(String text) {
		// Starts the download through GameInstaller; unlike the game dialogs, no result listener is
		// set here.
		GameInstaller updater = GameInstaller.getInstance();
		updater.startDownloadWithOptions(page, "cetexam.eng",
				AppConfig.BASE_PATH, "", "cetexam", ResourceHelper.getString(R.string.download_cetexam_title), "0.62", 635351);
	}

}
