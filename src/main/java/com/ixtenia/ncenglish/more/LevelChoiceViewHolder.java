/*
 * Holds the title and icon views of one level cell, so getView does not look them up again on
 * recycled views.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class LevelChoiceViewHolder {
	final LevelChoiceAdapter adapter;

	public LevelChoiceViewHolder(LevelChoiceAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	ImageView iconView;

}
