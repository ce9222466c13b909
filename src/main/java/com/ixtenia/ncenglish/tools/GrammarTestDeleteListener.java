/*
 * Confirms removal of one question in GrammarTest. When owner.updateExamFlag sets its flag to 0
 * and returns true, the question at the stored position leaves owner.questions and the pager
 * starts again from the first page.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;
import android.util.SparseArray;

class GrammarTestDeleteListener implements DialogInterface.OnClickListener {

	private final int questionId;
	private final int position;
	final GrammarTest owner;

	GrammarTestDeleteListener(GrammarTest test,
			int questionId, int position) {
		this.owner = test;
		this.questionId = questionId;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {//移除该题并重建分页
			if (owner.updateExamFlag(this.questionId, 0)) {
				// The pager restarts at page 0 after the adapter is set again, so the selection
				// goes back to 0 too.
				this.owner.selectedIndex = 0;
				this.owner.questions.remove(this.position);
				if (this.owner.questions.size() >= 1) {
					// A fresh cache drops pages built for the old positions, which have shifted
					// after the removal.
					this.owner.viewCache = new SparseArray<>(
							this.owner.questions.size());
					this.owner.viewPager.setAdapter(this.owner.pagerAdapter);
				} else{
					this.owner.emptyLayout.showEmpty();
				}
				// The counter reads 1/N for the remaining N questions; removing the last one
				// leaves 1/0.
				this.owner.submitButton.setText(new StringBuilder("1/")
						.append(this.owner.questions.size())
						.toString());
			}
		} catch (Exception e) {
		}
	}
	
}
