package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.OralUser;

import java.util.List;

/**
 * The user's progress record for the course (a new one when there is none); save then stores
 * the progress at position.
 */
class QueryCallback extends FindListener<OralUser> {
	final SpeakIndex owner;
	final int position;
	final boolean save;

	QueryCallback(SpeakIndex owner, int position, boolean save) {
		this.owner = owner;
		this.position = position;
		this.save = save;
	}

	@Override
	public void onSuccess(List<OralUser> list) {
		if (list != null && !list.isEmpty()) {
			SpeakIndex.currentUser = list.get(0);
			SpeakIndex.currentLearnPro = Math.max(SpeakIndex.currentLearnPro, SpeakIndex.currentUser.getLearnPro());
		} else {
			SpeakIndex.currentUser = new OralUser();
		}
		owner.requested = false;
		owner.setShowNext(owner.showNext);
		if (save) {
			owner.saveProgress(position);
		}
	}

	@Override
	public void onError(int code, String msg) {
		owner.requested = false;
	}
}
