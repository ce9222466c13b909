/*
 * Caches the five text views of one word book row so WordNetAdapter can rebind a recycled row
 * without new findViewById calls.
 */
package com.ixtenia.ncenglish.more;

import android.widget.TextView;

public class WordNetViewHolder {

	final WordNetAdapter adapter;
	TextView iconView;
	TextView bookNameView;
	TextView wordCountView;
	TextView fileSizeView;
	TextView actionButton;

	public WordNetViewHolder(WordNetAdapter adapter) {
		this.adapter = adapter;
	}
}
