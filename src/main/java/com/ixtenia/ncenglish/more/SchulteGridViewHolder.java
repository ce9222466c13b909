/*
 * Keeps the value TextView of one grid cell so SchulteGridAdapter can reuse it.
 */
package com.ixtenia.ncenglish.more;

import android.widget.TextView;

public class SchulteGridViewHolder {
	TextView textView;
	final SchulteGridAdapter adapter;

	public SchulteGridViewHolder(SchulteGridAdapter adapter) {
		this.adapter = adapter;
	}
}
