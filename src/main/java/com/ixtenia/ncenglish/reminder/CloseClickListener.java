/*
 * Closes the lock screen activity on click by calling finishActivity on the activity it was built
 * with.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final LockScreeMain activity;

	CloseClickListener(LockScreeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finishActivity();
	}
}
