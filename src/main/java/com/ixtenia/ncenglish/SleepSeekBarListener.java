/*
 * Turns the sleep seek bar's progress into a sleep time in minutes, shows it on the title and
 * saves it to the sleep_time preference.
 */
package com.ixtenia.ncenglish;

import android.widget.SeekBar;

import com.ixtenia.ncenglish.util.PrefsHelper;

class SleepSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final ActivitySetting activity;
	
	SleepSeekBarListener(ActivitySetting activitySetting) {
		activity = activitySetting;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The offset is 5, so progress 0 gives 5 minutes and 25 gives 30. The value is saved on
		// every change, whether the user made it or not.
		activity.titleView.setText(new StringBuilder().append(
				progress + 5).append("分钟").toString());
		PrefsHelper.putIntPref("sleep_time", progress + 5);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

}
