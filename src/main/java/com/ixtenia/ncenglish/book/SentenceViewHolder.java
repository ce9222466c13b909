/*
 * Caches the sentence text view and highlight marker view of one list row for SentenceListAdapter.
 */
package com.ixtenia.ncenglish.book;

import android.widget.TextView;

public class SentenceViewHolder {
	final SentenceListAdapter owner;

	public SentenceViewHolder(SentenceListAdapter sentencelistadapter) {
		super();
		this.owner = sentencelistadapter;
	}

	TextView textView;
	TextView highlightView;
}
