package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.UpdateListener;

import com.ixtenia.ncenglish.discuss.DiscussState;

/**
 * The opponent's PK count is raised: lists of PK records reload when shown again.
 */
class PkCountUpdateListener extends UpdateListener {
	final SpeakResult2 owner;

	PkCountUpdateListener(SpeakResult2 owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		DiscussState.needRefresh = true;
	}

	@Override
	public void onFailure(int code, String msg) {
		owner.showToast(msg);
	}
}
