/*
 * Holds the child views of one inflated record row, so RecordListAdapter can rebind the row
 * without looking its views up again.
 */
package com.ixtenia.ncenglish;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RecordViewHolder {
	TextView indexView;
	TextView titleZhView;
	TextView titleEnView;
	RelativeLayout labelTarget;
	ImageView statusIcon;
	CheckBox checkBox;
	final RecordListAdapter adapter;

	public RecordViewHolder(RecordListAdapter recordListAdapter) {
		adapter = recordListAdapter;
	}

}
