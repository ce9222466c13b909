/*
 * Caches the title and highlight views of one WordSelectAdapter row, kept in the row's tag.
 */
package com.ixtenia.ncenglish.tools.word;

import android.widget.TextView;

public class WordSelectViewHolder {
	TextView	titleView;
	TextView	highlightView;
	
	final WordSelectAdapter adapter;
	
	public WordSelectViewHolder(WordSelectAdapter adapter) {
		this.adapter = adapter;
	}
	
}
