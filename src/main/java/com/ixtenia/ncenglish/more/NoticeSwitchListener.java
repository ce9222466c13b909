/*
 * Slide switch callback that mirrors its state into the boolean preference notice, writing true
 * when opened and false when closed.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch.SlideListener;

/**
 * 消息通知开关
 * 
 */
class NoticeSwitchListener implements SlideListener {
	final ActivityLearnModel activity;

	NoticeSwitchListener(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void open() {
		PrefsHelper.putBooleanPref("notice", true);
	}

	@Override
	public void close() {
		PrefsHelper.putBooleanPref("notice", false);
	}
}
