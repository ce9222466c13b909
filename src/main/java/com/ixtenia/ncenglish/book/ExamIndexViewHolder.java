/*
 * Caches one index row's number and title views so a recycled row needs no new lookups.
 */
package com.ixtenia.ncenglish.book;

import android.widget.TextView;

public class ExamIndexViewHolder{

    TextView numberView;
    TextView titleView;

	final ExamIndexAdapter outerAdapter;

	public ExamIndexViewHolder(ExamIndexAdapter adapter){
		outerAdapter = adapter;
	}
}
