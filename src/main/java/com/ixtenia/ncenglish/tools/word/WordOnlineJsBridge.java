/*
 * Methods exposed to page JavaScript in the word web view. Each one copies a piece of the parsed
 * page into a field of the word screen: the explanation, the two phonetics and the word. A stored
 * word also posts code 0 so that the handler fills the search box.
 */
package com.ixtenia.ncenglish.tools.word;

import android.webkit.JavascriptInterface;

import com.ixtenia.ncenglish.util.CommonUtils;

class WordOnlineJsBridge {
	final WordOnline wordOnline;

	WordOnlineJsBridge(WordOnline wordonline) {
		this.wordOnline = wordonline;

	}

	@JavascriptInterface
	public void getExplain(String explain) {
		this.wordOnline.translation = explain;
	}

	@JavascriptInterface
	public void getPhEn(String phEn) {
		this.wordOnline.extraText = phEn;
	}

	@JavascriptInterface
	public void getPhUs(String phUs) {
		this.wordOnline.phonetic = phUs;
	}

	@JavascriptInterface
	public void getWord(String word) {
		// An empty word is dropped, so the search box keeps its text when the page has none.
		if (CommonUtils.isNotEmpty(word)) {
			this.wordOnline.word = word;
			this.wordOnline.handler.sendEmptyMessage(0);
		}
	}

	@JavascriptInterface
	public void showSource(String html) {
		try {
			CommonUtils.logMessage(html);
			// The page source is logged and written to a file named "HTML" plus the current time
			// in milliseconds; any failure is only printed.
			this.wordOnline.writeFile("HTML" + System.currentTimeMillis(), html);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
