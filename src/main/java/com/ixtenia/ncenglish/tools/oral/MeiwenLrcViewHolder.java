/*
 * Holds the English, translation and play-icon views of one lyric row, kept as the row view's tag.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.widget.ImageView;
import android.widget.TextView;

public class MeiwenLrcViewHolder {
	TextView titleView, translationView;
	ImageView iconView;
	final MeiwenLrcAdapter adapter;

	public MeiwenLrcViewHolder(MeiwenLrcAdapter adapter) {
		this.adapter = adapter;
	}
}
