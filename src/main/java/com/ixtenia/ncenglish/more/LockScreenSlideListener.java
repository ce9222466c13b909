/*
 * Mirrors the lock-screen switch into the lock_server preference and starts or stops the lock
 * service to match. The preference is written before the service call in both directions.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch;

class LockScreenSlideListener implements SlideSwitch.SlideListener {

	final ActivityLockScreen activity;

	LockScreenSlideListener(ActivityLockScreen activity) {
		this.activity = activity;
	}

	@Override
	public void close() {
		PrefsHelper.putBooleanPref("lock_server", false);
		activity.stopLockService();
	}

	@Override
	public void open() {
		PrefsHelper.putBooleanPref("lock_server", true);
		activity.startLockService();
	}

}
