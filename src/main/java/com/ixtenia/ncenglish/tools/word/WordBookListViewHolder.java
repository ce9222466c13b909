/*
 * Caches the child views of one WordBookListAdapter row; the holder is kept as the row's tag so
 * recycled rows skip findViewById.
 */
package com.ixtenia.ncenglish.tools.word;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class WordBookListViewHolder {
	TextView		titleView;
	TextView		countView;
	TextView		summaryView;
	
	ImageButton		deleteButton;
	ImageView		selectedIcon;
	
	final WordBookListAdapter adapter;
	
	public WordBookListViewHolder(WordBookListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
