/*
 * Caches the header, word, phonetic, Chinese and speak-button views of one WordListAdapter row.
 */
package com.ixtenia.ncenglish.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

public class WordViewHolder {
	final WordListAdapter adapter;
	TextView headerView, wordView, phoneticView, chineseView;
	ImageButton speakButton;

	public WordViewHolder(WordListAdapter adapter) {
		this.adapter = adapter;
	}
}
