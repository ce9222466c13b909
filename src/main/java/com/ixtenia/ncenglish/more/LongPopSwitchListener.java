/*
 * Slide switch callback that mirrors its state into the boolean preference long_pop, writing true
 * when opened and false when closed; nothing else changes.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch.SlideListener;

/**
 * long_pop 开关
 * 
 */
class LongPopSwitchListener implements SlideListener {
	final ActivityLearnModel activity;

	LongPopSwitchListener(ActivityLearnModel activity) {
		this.activity = activity;
	}

	@Override
	public void open() {
		PrefsHelper.putBooleanPref("long_pop", true);
	}

	@Override
	public void close() {
		PrefsHelper.putBooleanPref("long_pop", false);
	}
}
