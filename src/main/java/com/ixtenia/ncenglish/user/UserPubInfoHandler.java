package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

/**
 * 0 first load, 1 refresh (both replace the list), 2 load more (appends), 3 stops the indicators
 * and shows the empty view when there are no posts.
 */
class UserPubInfoHandler extends Handler {

	final UserPubInfo activity;

	UserPubInfoHandler(UserPubInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what < 3) {
			if (msg.what < 2)
				activity.cachedPosts.clear();
			activity.cachedPosts.addAll(activity.posts);
			activity.canLoadMore = activity.posts.size() >= 20;
			activity.posts = null;
			activity.page++;
			if (activity.adapter == null) {
				activity.adapter = new ChatIndexAdapter2(activity);
				activity.listView.setAdapter(activity.adapter);
			}
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.refreshComplete();
		activity.refreshLayout.loadMoreComplete();
		if (activity.cachedPosts.isEmpty())
			activity.emptyLayout.showEmpty();
		else
			activity.emptyLayout.showList();
	}
}
