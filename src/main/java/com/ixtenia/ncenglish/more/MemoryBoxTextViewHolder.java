/*
 * Keeps the title and value views of one chart_text_line row for MemoryBoxTextAdapter to reuse.
 */
package com.ixtenia.ncenglish.more;

import android.widget.TextView;

public class MemoryBoxTextViewHolder {
	TextView titleView;
	TextView valueView;
	final MemoryBoxTextAdapter adapter;

	public MemoryBoxTextViewHolder(MemoryBoxTextAdapter adapter) {
		this.adapter = adapter;
	}
}
