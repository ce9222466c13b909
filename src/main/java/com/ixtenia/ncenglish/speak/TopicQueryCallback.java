/*
 * Bmob find callback for TopicInfo. Results go to newTopics and are merged into the list; failures
 * go through the handler as message 3.
 */
package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.OralTopic;

import java.util.List;

/**
 * type 1 replaces the list (first load, refresh), 2 appends (load-more).
 */
class TopicQueryCallback extends FindListener<OralTopic> {
	final TopicInfo owner;
	final int type;

	TopicQueryCallback(TopicInfo owner, int type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void onSuccess(List<OralTopic> list) {
		// mergeNewTopics reads newTopics, so the field must be set before the call.
		owner.newTopics = list;
		owner.mergeNewTopics(type == 1);
		// Both completions are called for either type, because a refresh or a load-more may be the
		// one running.
		owner.refreshLayout.refreshComplete();
		owner.refreshLayout.loadMoreComplete();
	}

	@Override
	public void onError(int code, String msg) {
		owner.handler.sendEmptyMessage(3);
	}
}
