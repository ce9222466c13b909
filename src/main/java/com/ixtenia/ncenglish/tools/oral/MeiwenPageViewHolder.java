/*
 * Holds the title and image views of one grid cell, kept as the cell view's tag.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.widget.ImageView;
import android.widget.TextView;

public class MeiwenPageViewHolder {
	TextView titleView;
	ImageView iconView;
	final MeiwenPageAdapter adapter;

	public MeiwenPageViewHolder(MeiwenPageAdapter adapter) {
		this.adapter = adapter;
	}
}
