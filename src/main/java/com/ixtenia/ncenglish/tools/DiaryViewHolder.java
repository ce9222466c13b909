/*
 * Holds the five child views of one diary row, so DiaryListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiaryViewHolder {

	final DiaryListAdapter adapter;
	TextView titleView;
	TextView dateView;
	TextView weekView;
	TextView contentView;
	CircleImageView coverView;

	public DiaryViewHolder(DiaryListAdapter a){
		this.adapter = a;
	}
}
