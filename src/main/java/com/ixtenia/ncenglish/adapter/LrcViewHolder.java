/*
 * Keeps the lyric view of one row, so LrcAdapter looks it up only once.
 */
package com.ixtenia.ncenglish.adapter;

import com.ixtenia.ncenglish.widget.PopListViewChild;

public class LrcViewHolder {
	final LrcAdapter adapter;
	PopListViewChild lrcView;

	public LrcViewHolder(LrcAdapter adapter) {
		this.adapter = adapter;
	}
}
