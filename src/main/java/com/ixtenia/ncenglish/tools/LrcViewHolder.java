/*
 * Caches the sentence, translation and play-button views of one line row so that LrcAdapter can
 * rebind recycled rows.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class LrcViewHolder {
	final LrcAdapter adapter;

	public LrcViewHolder(LrcAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	TextView translation;
	ImageView playButton;
}
