/*
 * Click listener bound to an EnglishProverb screen whose onClick performs no action.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ProverbEmptyClickListener implements View.OnClickListener {
	final EnglishProverb proverb;

	ProverbEmptyClickListener(EnglishProverb proverb) {
		this.proverb = proverb;
	}

	public void onClick(View v) {
	}
}
