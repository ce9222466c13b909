/*
 * Caches the single text view of a StringListAdapter row.
 */
package com.ixtenia.ncenglish.adapter;

import android.widget.TextView;

public class StringViewHolder {
	final  StringListAdapter adapter;
	TextView textView;
	public StringViewHolder(StringListAdapter adapter) {
		this.adapter=adapter;
	}
}
