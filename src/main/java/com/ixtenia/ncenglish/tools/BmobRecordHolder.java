/*
 * Caches the four child views of one record row so BmobRecordAdapter can rebind recycled rows
 * without new lookups.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class BmobRecordHolder {
	final BmobRecordAdapter owner;

	public BmobRecordHolder(BmobRecordAdapter l) {
		owner = l;
	}

	TextView titleView;
	TextView dateView;
	TextView readCountView;
	ImageView coverView;
}
