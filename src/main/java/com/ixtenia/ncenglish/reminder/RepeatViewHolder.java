package com.ixtenia.ncenglish.reminder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one repeat row's label and check icon, so RepeatAdapter can rebind a recycled view without
 * looking them up again.
 */
public class RepeatViewHolder {

	final RepeatAdapter adapter;
	TextView label;
    ImageView checkIcon;
	public RepeatViewHolder(RepeatAdapter adapter){
		this.adapter = adapter;
	}
}
