/*
 * On code 0, which the JavaScript bridge posts after storing a word, puts that word, trimmed, into
 * the search box from the handler's thread.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

class WordOnlineHandler extends Handler {
	final WordOnline wordOnline;

	WordOnlineHandler(WordOnline wordonline) {
		this.wordOnline = wordonline;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			wordOnline.wordSearch.setText(wordOnline.word.trim());
			break;
		}
		super.handleMessage(msg);
	}
}
