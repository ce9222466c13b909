/*
 * Settings screen: reads the sleep-timer prefs once in onCreate and sets the switch, panel,
 * minutes text and seek bar from them, then hands later changes to SleepSeekBarListener and
 * SleepSwitchListener and the guide row to SettingDialogClickListener.
 */
package com.ixtenia.ncenglish;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch;

/**
 * Settings: the playback sleep timer (prefs sleep_time_on, sleep_time in minutes) and the guide.
 */
public class ActivitySetting extends ThemedActivity {

	TextView titleView;
	View sleepPanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initTitleBar(R.string.title_setting);
		titleView = (TextView) findViewById(R.id.sleep_time_text);
		sleepPanel = findViewById(R.id.sleep_panel);
		SlideSwitch sleepSwitch = (SlideSwitch) findViewById(R.id.sleep_switch);
		SeekBar seekBar = (SeekBar) findViewById(R.id.sleep_seekbar);
		// Defaults when unset are timer off and 30 minutes, so a first run shows progress 25 with
		// the panel and the text hidden.
		boolean on = PrefsHelper.getBooleanPref("sleep_time_on", false);
		int minutes = PrefsHelper.getIntPref("sleep_time", 30);
		sleepSwitch.setColorTheme(getColor(this, 1));
		sleepSwitch.setState(on);
		// Panel and minutes text follow the switch together; both stay hidden while the timer is
		// off.
		sleepPanel.setVisibility(on ? View.VISIBLE : View.GONE);
		titleView.setVisibility(on ? View.VISIBLE : View.GONE);
		titleView.setText(tran2(minutes + "分钟"));
		// Progress 0..115 stands for 5..120 minutes.
		seekBar.setProgress(minutes - 5);
		seekBar.setOnSeekBarChangeListener(new SleepSeekBarListener(this));
		sleepSwitch.setSlideListener(new SleepSwitchListener(this));
		findViewById(R.id.setting_guide).setOnClickListener(new SettingDialogClickListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
	}
}
