/*
 * On click, cancels the owner's timer if one is set and then submits the exam through
 * owner.submitExam().
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class GrammarTestBackListener implements View.OnClickListener {

	final GrammarTest owner;

	GrammarTestBackListener(GrammarTest test) {
		this.owner = test;
	}

	@Override
	public void onClick(View view) {
		// The timer is cancelled only when it exists; submitExam runs either way.
		if(owner.timer != null){
			owner.timer.cancel();
		}
		this.owner.submitExam();
	}
}
