/*
 * Holds the title and icon views of one category row, kept as the row view's tag.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.widget.ImageView;
import android.widget.TextView;

public class OralEnglishViewHolder {
	TextView titleView;
	ImageView iconView;
	final OralEnglishAdapter adapter;

	public OralEnglishViewHolder(OralEnglishAdapter adapter) {
		this.adapter = adapter;
	}
}
