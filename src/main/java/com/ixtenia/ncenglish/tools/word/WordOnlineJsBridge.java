package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * Receives values read from the dictionary page and stores them on WordOnline.
 */
class WordOnlineJsBridge {
	final WordOnline wordOnline;

	WordOnlineJsBridge(WordOnline wordonline) {
		this.wordOnline = wordonline;

	}

	public void getExplain(String explain) {
		this.wordOnline.translation = explain;
	}

	public void getPhEn(String phEn) {
		this.wordOnline.extraText = phEn;
	}

	public void getPhUs(String phUs) {
		this.wordOnline.phonetic = phUs;
	}

	/**
	 * Empty values are ignored, so the previous word and search text stay in place.
	 */
	public void getWord(String word) {
		if (CommonUtils.isNotEmpty(word)) {
			this.wordOnline.word = word;
			this.wordOnline.handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Logs the page HTML and writes it to a file named with the current time in milliseconds.
	 * Errors are only printed.
	 */
	public void showSource(String html) {
		try {
			CommonUtils.logMessage(html);
			this.wordOnline.writeFile("HTML" + System.currentTimeMillis(), html);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
