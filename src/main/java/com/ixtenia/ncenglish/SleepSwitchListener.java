/*
 * Switches the sleep timer on or off. Each direction saves the sleep_time_on preference, shows or
 * hides the sleep panel and the minutes label, and then calls MediaControlHelper.toggleSleepTimer.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.service.MediaControlHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch;

class SleepSwitchListener implements SlideSwitch.SlideListener {
	final ActivitySetting activity;

	SleepSwitchListener(ActivitySetting activitySetting) {
		activity = activitySetting;
	}

	@Override
	public void close() {
		PrefsHelper.putBooleanPref("sleep_time_on", false);
		activity.sleepPanel.setVisibility(View.GONE);
		activity.titleView.setVisibility(View.GONE);
		new MediaControlHelper(activity).toggleSleepTimer();
	}

	@Override
	public void open() {
		PrefsHelper.putBooleanPref("sleep_time_on", true);
		activity.sleepPanel.setVisibility(View.VISIBLE);
		activity.titleView.setVisibility(View.VISIBLE);
		// The label shows the saved sleep_time, or 30 minutes if none was saved, passed through
		// the activity's tran2.
		activity.titleView.setText(activity.tran2(new StringBuilder().append(
				PrefsHelper.getIntPref("sleep_time", 30)).append("分钟")
				.toString()));
		new MediaControlHelper(activity).toggleSleepTimer();
	}

}
