/*
 * Holds the views of one course-list row, found once at inflation, so CourseListAdapter can rebind
 * a reused row without looking them up again.
 */
package com.ixtenia.ncenglish;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

public class CourseListViewHolder {
	AutofitTextView indexText;
	TextView chineseTitle;
	TextView englishTitle;
	ImageView badge;
	RelativeLayout labelAnchor;
	/**
	 * Each row's holder keeps a reference to the adapter that created it.
	 */
	final CourseListAdapter adapter;

	public CourseListViewHolder(final CourseListAdapter adapter) {
		this.adapter = adapter;
	}

}
