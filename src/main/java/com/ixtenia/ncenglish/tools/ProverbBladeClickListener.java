/*
 * Handles a tap on the letter index strip of the proverb list. Only a non-empty string that has an
 * entry in sectionIndexMap causes a scroll task to be posted.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.BladeView;

class ProverbBladeClickListener implements
		BladeView.OnBladeClickListener {
	final EnglishProverb proverb;

	ProverbBladeClickListener(EnglishProverb proverb) {
		this.proverb = proverb;
	}

	public void onBladeClick(String clickString) {
		try {
			if ((CommonUtils.isNotEmpty((Object) clickString))
					&& (this.proverb.sectionIndexMap.get(clickString) != null)) {
				// Posting hands setSelection to the list view's message queue instead of running
				// it inside the click callback.
				this.proverb.listView.post(new ProverbLetterScrollTask(
						this, clickString));
			}
		} catch (Exception e) {
		}
	}
}
