/*
 * Holds the title, subtitle, score, icon and play views of one result row, plus its screen.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.widget.ImageView;
import android.widget.TextView;

public class OralEngResultViewHolder {
	TextView titleView, subtitleView, scoreView;
	ImageView iconView, playView;
	final OralEngResult result;

	public OralEngResultViewHolder(OralEngResult result) {
		this.result = result;
	}
}
