/*
 * Receives a picked time and formats it as two-digit HH:mm. It saves the result to the start or
 * end preference and label, chosen by the slot given at construction.
 */
package com.ixtenia.ncenglish.more;

import android.widget.TimePicker;

import com.ixtenia.ncenglish.util.PrefsHelper;

class TimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {
	final ThemeChange owner;

	TimeSetListener(ThemeChange themechange, int timeSlot) {
		owner = themechange;
		this.timeSlot = timeSlot;
	}

	@Override
	public void onTimeSet(TimePicker timepicker, int i, int j) {
		// Example: 7 and 5 become '07:05'; 14 and 30 become '14:30'.
		String s = i <= 9 ? "0" + i : (new StringBuilder()).append(i)
				.toString();
		String s1 = j <= 9 ? "0" + j : (new StringBuilder()).append(j)
				.toString();
		String s2 = (new StringBuilder()).append(s).append(":").append(s1)
				.toString();
		// Slot 0 writes theme_auto_time1 and the start label; any other value writes
		// theme_auto_time2 and the end label.
		if (timeSlot == 0) {
			PrefsHelper.putStringPref("theme_auto_time1", s2);
			owner.startTimeText.setText(s2);
		} else {
			PrefsHelper.putStringPref("theme_auto_time2", s2);
			owner.endTimeText.setText(s2);
		}
	}

	private final int timeSlot;
}
