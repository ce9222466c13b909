/*
 * Caches the name, count and check icon views of one WordBookAdapter row, kept as the row's tag
 * for reuse.
 */
package com.ixtenia.ncenglish.tools.word;

import android.widget.ImageView;
import android.widget.TextView;

public class WordBookViewHolder {
	TextView	nameView;
	TextView	countView;
	ImageView	selectedIcon;
	
	final WordBookAdapter adapter;
	
	public WordBookViewHolder(WordBookAdapter adapter) {
		this.adapter = adapter;
	}
	
}
