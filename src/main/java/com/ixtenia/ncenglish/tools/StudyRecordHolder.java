/*
 * Holds the four child views of one TEDStudy row so StudyRecordAdapter can rebind recycled rows
 * without new lookups.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class StudyRecordHolder {
	final StudyRecordAdapter owner;

	public StudyRecordHolder(StudyRecordAdapter l) {
		owner = l;
	}

	TextView titleView;
	TextView dateView;
	TextView readCountView;
	ImageView coverView;
}
