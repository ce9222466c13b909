/*
 * Switches the lock screen between its word pager and its empty view on messages 1 and 2 from
 * LoadWordsTask. Any other message code is ignored.
 */
package com.ixtenia.ncenglish.reminder;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LockScreenHandler extends Handler {

	final LockScreeMain activity;

	private LockPageChangeListener pageChangeListener;

	LockScreenHandler(LockScreeMain activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (this.activity.mTabPager != null) {
				this.activity.mTabPager
						.setAdapter(this.activity.mPagerAdapter);
			}
			// The pager is shown and the empty view hidden only after the adapter is set, so the
			// pages appear with their data.
			this.activity.emptyView.setVisibility(View.GONE);
			this.activity.mTabPager.setVisibility(View.VISIBLE);
			// The previous page listener is removed before a new one is added, so repeated message
			// 1 leaves exactly one LockPageChangeListener attached.
			if (this.pageChangeListener != null) {
				this.activity.mTabPager
						.removeOnPageChangeListener(this.pageChangeListener);
			}
			this.pageChangeListener = new LockPageChangeListener(this.activity);
			this.activity.mTabPager
					.addOnPageChangeListener(this.pageChangeListener);
			break;
		case 2:
			this.activity.emptyView.setVisibility(View.VISIBLE);
			this.activity.mTabPager.setVisibility(View.GONE);
			break;
		}
	}

}
