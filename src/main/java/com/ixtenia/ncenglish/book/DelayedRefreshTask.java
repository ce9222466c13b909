/*
 * When the network is up, resets paging and re-fetches the first comment page network-first,
 * replacing what the cache load showed.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.util.NetworkUtil;

class DelayedRefreshTask implements Runnable {

	final CommentFragment f;

	DelayedRefreshTask(CommentFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		if (NetworkUtil.isNetworkAvailable(f.getActivity())) {
			f.page = 0;
			f.loadComments(false, 2);
		}
	}
}
