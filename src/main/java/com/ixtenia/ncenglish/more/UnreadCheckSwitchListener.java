/*
 * Slide switch callback that mirrors its state into the boolean preference check_unread, writing
 * true when opened and false when closed.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch.SlideListener;

/**
 * 未读检查开关
 * */
class UnreadCheckSwitchListener implements SlideListener {
	final ActivityLearnModel activity;

	UnreadCheckSwitchListener(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void open() {
		PrefsHelper.putBooleanPref("check_unread", true);
	}

	@Override
	public void close() {
		PrefsHelper.putBooleanPref("check_unread", false);
	}
}
