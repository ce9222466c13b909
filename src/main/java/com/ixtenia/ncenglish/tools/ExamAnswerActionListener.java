/*
 * Click listener for one answer row that passes the position fixed at construction to the owning
 * ExamContent's showExplain.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ExamAnswerActionListener implements View.OnClickListener {

	final ExamAnswerAdapter adapter;
	private final int position;

	ExamAnswerActionListener(ExamAnswerAdapter adpt, int index) {
		adapter = adpt;
		position = index;
	}

	@Override
	public void onClick(View v) {
		adapter.content.showExplain(position);
	}

}
