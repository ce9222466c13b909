/*
 * Caches the text and icon views of one oral record row for OralRecordAdapter, stored as the row's
 * tag.
 */
package com.ixtenia.ncenglish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class OralRecordViewHolder {
	final OralRecordAdapter adapter;
	TextView text;
	ImageView icon;

	public OralRecordViewHolder(OralRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
