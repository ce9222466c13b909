package com.ixtenia.ncenglish.speak;

import cn.bmob.v3.listener.UpdateListener;

/**
 * The progress record is stored; another save may start.
 */
class UpdateCallback extends UpdateListener {
	final SpeakIndex owner;

	UpdateCallback(SpeakIndex owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		owner.requested = false;
	}

	@Override
	public void onFailure(int code, String msg) {
		owner.requested = false;
	}
}
