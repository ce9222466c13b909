/*
 * Looks up one word in the local word table and hands the first matching row to the online word
 * screen. When nothing matches or the query throws, it reopens the soft keyboard and shows a
 * not-found toast instead.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

class WordLookupTask implements Runnable {
	final WordOnline wordOnline;
	private final String queryWord;

	WordLookupTask(WordOnline wordOnline, String word) {
		this.wordOnline = wordOnline;
		this.queryWord = word;
	}

	@Override
	public void run() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT word_id,word,spell,spell_us,meaning FROM wordinfo");
			sb.append(" WHERE word = '");
			// Escape quotes so the word stays inside the SQL string literal
			sb.append(this.queryWord == null ? null : this.queryWord.replace("'", "''")).append("'");
			List<WordUserLearn> learns = this.wordOnline.wordDb.queryWordInfo(sb.toString());
			// Only the first row is used when several share the word; a null or empty result takes
			// the same path as an exception.
			if (learns != null && learns.size() >= 1) {
				this.wordOnline.currentLearn = learns.get(0);
				this.wordOnline.showLearn(this.wordOnline.currentLearn);
			} else {
				CommonUtils.toggleSoftInput(this.wordOnline, true);
				this.wordOnline.showToast("没有找到该单词!");
			}
		} catch (Exception e) {
			CommonUtils.toggleSoftInput(this.wordOnline, true);
			this.wordOnline.showToast("没有找到该单词!");
		}
	}
}
