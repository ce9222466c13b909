/*
 * Forwards load-more requests from the refresh layout to TEDStudy.loadData with refresh false and
 * load type 3.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class StudyLoadMoreListener implements LoadMoreListener {
	final TEDStudy owner;

	StudyLoadMoreListener(TEDStudy l) {
		owner = l;
	}

	@Override
	public void onLoadMore() {
		owner.loadData(false, 3);
	}
}
