/*
 * Holds the number and title views of one index row, kept as the row view's tag.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.widget.TextView;

public class MeiwenIndexViewHolder {
	TextView titleView, numberView;
	final MeiwenIndexAdapter adapter;

	public MeiwenIndexViewHolder(MeiwenIndexAdapter adapter) {
		this.adapter = adapter;
	}
}
