/*
 * A click calls openDictionary on the word screen again.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WordOnlineRetryListener implements View.OnClickListener {
	final WordOnline wordOnline;

	WordOnlineRetryListener(WordOnline wordonline) {
		this.wordOnline = wordonline;
	}

	@Override
	public void onClick(View v) {
		this.wordOnline.openDictionary();
	}
}
