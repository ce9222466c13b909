/*
 * On click, saves the word the page last reported through saveWord, or shows an "empty word!"
 * toast when no word has been set.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class WordOnlineSubmitListener implements View.OnClickListener {
	final WordOnline wordOnline;

	WordOnlineSubmitListener(WordOnline wordonline) {
		this.wordOnline = wordonline;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isNotEmpty(this.wordOnline.word))
			this.wordOnline.saveWord();
		else
			this.wordOnline.showToast("empty word!");
	}
}
