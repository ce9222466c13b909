/*
 * View holder caching the index and title TextViews of one writing row, so recycled rows skip
 * findViewById.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

public class WriteItemHolder {
	public WriteItemHolder(WriteListAdapter writelistAdapter) {
		this.writelistAdapter = writelistAdapter;
	}

	final WriteListAdapter writelistAdapter;

	TextView indexView;

	TextView titleView;
}
