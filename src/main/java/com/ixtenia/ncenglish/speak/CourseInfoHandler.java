package com.ixtenia.ncenglish.speak;

import android.os.Handler;
import android.os.Message;

/**
 * 3: loading ended without new rows (error view when the list is empty).
 */
class CourseInfoHandler extends Handler {
	final CourseInfo owner;

	CourseInfoHandler(CourseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			owner.loading = false;
			owner.refreshLayout.refreshComplete();
			owner.refreshLayout.loadMoreComplete();
			if (owner.courses == null || owner.courses.isEmpty()) {
				owner.emptyLayout.showError();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
