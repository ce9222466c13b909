/*
 * Holds a sentence row's English and Chinese TextViews so SentenceListAdapter can skip
 * findViewById on recycled rows.
 */
package com.ixtenia.ncenglish;

import android.widget.TextView;

public class SentenceViewHolder2 {
	final SentenceListAdapter adapter;
	TextView english;
	TextView chinese;

	public SentenceViewHolder2(SentenceListAdapter sentenceListAdapter) {
		this.adapter = sentenceListAdapter;
	}
}
