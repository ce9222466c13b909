/*
 * Holds the title, number, translation and icon views of one oral index row, plus its screen.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.widget.ImageView;
import android.widget.TextView;

public class OralIndexViewHolder {
	TextView titleView, numberView, translationView;
	ImageView iconView;
	final OralIndex adapter;

	public OralIndexViewHolder(OralIndex adapter) {
		this.adapter = adapter;
	}
}
