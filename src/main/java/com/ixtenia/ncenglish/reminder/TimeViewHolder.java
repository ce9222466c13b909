/*
 * Holds the text and icon views of one reminder-time row, cached as the row's tag by
 * TimeListAdapter.
 */
package com.ixtenia.ncenglish.reminder;

import android.widget.ImageView;
import android.widget.TextView;

public class TimeViewHolder {
	TextView timeText;
	ImageView iconView;
	
	final TimeListAdapter adapter;
	public TimeViewHolder(TimeListAdapter adapter){
		this.adapter = adapter;
	}
}
