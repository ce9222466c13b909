package com.ixtenia.ncenglish.speak;

import com.ixtenia.framework.reflesh.LoadMoreListener;

/**
 * Load-more of SpeakInfo's list, while the last batch was full.
 */
class BackClickListener implements LoadMoreListener {
	final SpeakInfo owner;

	BackClickListener(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		if (owner.hasMore) {
			owner.loadCourses(false, 1);
		} else {
			owner.refreshLayout.setLoading(false);
		}
	}
}
