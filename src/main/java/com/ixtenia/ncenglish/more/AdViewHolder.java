/*
 * Caches the image and title views of one ad row so AdListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class AdViewHolder {

	final AdListAdapter adapter;
	ImageView imageView;
	TextView titleView;

	public AdViewHolder(AdListAdapter adapter) {
		this.adapter = adapter;
	}
}
