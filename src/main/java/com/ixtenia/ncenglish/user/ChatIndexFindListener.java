package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatIndexBean;

import java.util.List;

/**
 * Load types 1, 2 and 3 send messages 0, 1 and 2 when posts arrive; an error or an empty page
 * sends 3.
 */
class ChatIndexFindListener extends FindListener<ChatIndexBean> {

	final UserPubInfo activity;
	private final int loadType;

	ChatIndexFindListener(UserPubInfo activity, int loadType) {
		this.activity = activity;
		this.loadType = loadType;
	}

	@Override
	public void onError(int code, String error) {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<ChatIndexBean> list) {
		activity.posts = list;
		if (list == null || list.size() < 1)
			activity.handler.sendEmptyMessage(3);
		else
			activity.handler.sendEmptyMessage(loadType - 1);
	}
}
