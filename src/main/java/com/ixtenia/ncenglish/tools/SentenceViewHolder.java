/*
 * Caches the sentence text view and the nested comment list of a sentence row for SentenceAdapter.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

import com.ixtenia.ncenglish.widget.EXListView;

class SentenceViewHolder {
	final SentenceAdapter adapter;

	SentenceViewHolder(SentenceAdapter adapter) {
		this.adapter = adapter;
	}

	TextView text;
	EXListView comments;
}
