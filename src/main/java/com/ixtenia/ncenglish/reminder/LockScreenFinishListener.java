/*
 * Ends the lock screen activity when the pull-door view reports it has finished, by calling
 * finishActivity on the held activity.
 */
package com.ixtenia.ncenglish.reminder;

import com.ixtenia.ncenglish.widget.PullDoorView;

class LockScreenFinishListener implements PullDoorView.FinishListener {
	final LockScreeMain activity;

	LockScreenFinishListener(LockScreeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.finishActivity();
	}
}
