/*
 * Search-box callbacks for the word screen that send a trimmed, non-empty query to searchOnline
 * and show the search tip when the query is empty; clearing the box does nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.CommonSearch;

class WordOnlineAltSearchListener implements CommonSearch.onSearchListener {
	final WordOnline wordOnline;

	WordOnlineAltSearchListener(WordOnline wordonline) {
		this.wordOnline = wordonline;
	}

	@Override
	public void searchClear() {

	}

	@Override
	public void searchEmpty() {
		this.wordOnline.showBigTips(R.drawable.base_action_bar_false_bg,
				R.string.search_tips);
	}

	@Override
	public void searchSuccess(String words) {
		// An empty string here gets the same tip as searchEmpty, so both empty paths look alike to
		// the user.
		if (CommonUtils.isNotEmpty(words))
			this.wordOnline.searchOnline(words.trim());
		else
			this.wordOnline.showBigTips(R.drawable.base_action_bar_false_bg,
					R.string.search_tips);
	}
}
