/*
 * Dialog callbacks for the word main screen: cancelling does nothing, and confirming ignores the
 * apk name passed in and starts a download through the shared installer with fixed arguments.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

class WordMainDialogListener implements IOSDialog.DialogClickListener {
	final WordMain wordMain;

	WordMainDialogListener(WordMain wordMain) {
		this.wordMain = wordMain;
	}

	@Override
	public void cancel() {

	}

	@Override
	public void confirm(String apkName) {
		GameInstaller.getInstance().startDownloadWithOptions(this.wordMain, "shengxinword.eng", AppConfig.baseUrl, "", "shengxinword", ResourceHelper.getString(R.string.word_file_name), "7.67", 8047898);
	}
}
