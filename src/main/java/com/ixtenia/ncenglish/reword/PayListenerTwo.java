/*
 * Handles the result of WordMainGroup's group query. A success is handed to the owner and redrawn,
 * and both outcomes send message 3 to the owner's handler.
 */
package com.ixtenia.ncenglish.reword;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.WordGroup;

import java.util.List;

/**
 * The group query's result replaces the list.
 */
class PayListenerTwo extends FindListener<WordGroup> {
	final WordMainGroup owner;

	PayListenerTwo(WordMainGroup owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<WordGroup> list) {
		// mergePendingGroups reads pendingGroups, so the new list is stored first.
		owner.pendingGroups = list;
		owner.mergePendingGroups(true);
		owner.adapter.notifyDataSetChanged();
		owner.handler.sendEmptyMessage(3);
	}

	@Override
	public void onError(int code, String msg) {
		owner.showToast(msg);
		// The error path also sends message 3, so the owner sees the load end either way.
		owner.handler.sendEmptyMessage(3);
	}
}
