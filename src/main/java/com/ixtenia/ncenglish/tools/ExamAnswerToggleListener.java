/*
 * Flips the show-answer flag of the answer at the position captured when the row was bound.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ExamAnswerToggleListener implements View.OnClickListener {

	final ExamAnswerAdapter adapter;
	private final int position;
	
	ExamAnswerToggleListener(ExamAnswerAdapter adpt, int index) {
		adapter = adpt;
		position = index;
	}

	@Override
	public void onClick(View v) {
		if (adapter.content.answers.get(position).isShowAnswer()) {
			adapter.content.answers.get(position).setShowAnswer(false);
		} else {
			adapter.content.answers.get(position).setShowAnswer(true);
		}
		// Redraws the list so ExamAnswerAdapter shows or hides that row's answer body.
		adapter.notifyDataSetChanged();
	}

}
