/*
 * Load-more on WordMainGroup's list queries the page after owner.pageIndex, e.g. page 3 after page
 * 2.
 */
package com.ixtenia.ncenglish.reword;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class PayListenerOne implements LoadMoreListener {
	final WordMainGroup owner;

	PayListenerOne(WordMainGroup owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.queryGroups(true, owner.pageIndex + 1);
	}
}
