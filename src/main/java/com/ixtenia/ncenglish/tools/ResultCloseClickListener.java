/*
 * Closes the correction result screen after storing its record in the static field
 * EnglishWriteCorrect.pendingCorrectList, so the record stays reachable after this screen
 * finishes.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ResultCloseClickListener implements View.OnClickListener {
	final EnglishWriteCorrectInfo info;

	ResultCloseClickListener(EnglishWriteCorrectInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		EnglishWriteCorrect.pendingCorrectList = info.correctListBean;
		info.finish();
	}
}
