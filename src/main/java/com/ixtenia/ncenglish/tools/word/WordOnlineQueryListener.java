/*
 * Search-box callbacks for the word screen that pass a trimmed, non-empty query to loadDefinition
 * and show the search tip when the query is empty; clearing does nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.CommonSearch;

class WordOnlineQueryListener implements CommonSearch.onSearchListener {
	final WordOnline wordOnline;

	WordOnlineQueryListener(WordOnline wordOnline) {
		this.wordOnline = wordOnline;

	}

	@Override
	public void searchClear() {

	}

	@Override
	public void searchEmpty() {
		this.wordOnline.showBigTips(R.drawable.base_action_bar_false_bg, R.string.search_tips);
	}

	@Override
	public void searchSuccess(String words) {
		// This listener differs from the alternate one only here: it calls loadDefinition where
		// the other calls searchOnline.
		if (CommonUtils.isNotEmpty(words)) {
			this.wordOnline.loadDefinition(words.trim());
		} else
			this.wordOnline.showBigTips(R.drawable.base_action_bar_false_bg,
					R.string.search_tips);
	}
}
