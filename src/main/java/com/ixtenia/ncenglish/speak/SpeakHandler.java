package com.ixtenia.ncenglish.speak;

import android.os.Handler;
import android.os.Message;

/**
 * 3: a load ended without new rows; the error view shows only while nothing is listed.
 */
class SpeakHandler extends Handler {
	final SpeakInfo owner;

	SpeakHandler(SpeakInfo owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			owner.loading = false;
			owner.refreshLayout.setRefreshing(false);
			owner.refreshLayout.setLoading(false);
			if (owner.courses == null || owner.courses.isEmpty()) {
				owner.emptyLayout.showError();
			}
		}
		super.handleMessage(msg);
	}
}
