/*
 * Caches the picture, title and time views of one exam row, so ExamAdapter finds them once per
 * inflated view.
 */
package com.ixtenia.ncenglish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ExamViewHolder {
	final ExamAdapter adapter;
	TextView title, time;
	ImageView pic;

	public ExamViewHolder(ExamAdapter adapter) {
		this.adapter = adapter;
	}
}
