package com.ixtenia.ncenglish.speak;

import android.os.Handler;
import android.os.Message;

/**
 * 3: loading ended without new rows (error view when the list is empty); 18: rows changed.
 */
class CourseMainHandler extends Handler {
	final CourseMain owner;

	CourseMainHandler(CourseMain owner) {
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
		case 18:
			owner.adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
