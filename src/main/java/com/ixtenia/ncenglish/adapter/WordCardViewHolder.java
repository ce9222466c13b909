/*
 * Caches the word, meaning and divider views of one card for WordCardAdapter.
 */
package com.ixtenia.ncenglish.adapter;

import android.view.View;
import android.widget.TextView;

public class WordCardViewHolder {
	 final WordCardAdapter adapter;
	 TextView wordView,enView;
	 View divider;
	public WordCardViewHolder(WordCardAdapter adapter) {
		this.adapter=adapter;
	}
}
