/*
 * Caches the label and progress bar of a score row so that ScoreAdapter can rebind recycled rows.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ProgressBar;
import android.widget.TextView;

class ScoreViewHolder {
	final ScoreAdapter adapter;

	ScoreViewHolder(ScoreAdapter adapter) {
		this.adapter = adapter;
	}

	TextView label;
	ProgressBar bar;
}
