package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.discuss.DiscussState;

/**
 * The PK result is stored: lists of PK records reload when shown again.
 */
class PkSaveListener extends SaveListener {
	final SpeakResult2 owner;

	PkSaveListener(SpeakResult2 owner) {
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
