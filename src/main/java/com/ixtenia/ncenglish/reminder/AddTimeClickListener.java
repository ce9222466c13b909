/*
 * Opens the time picker on the add-time screen, preset to the current clock time, unless eight
 * times are already listed.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

import java.util.Calendar;

class AddTimeClickListener implements View.OnClickListener {

	final DailyRemindAddTime activity;
	AddTimeClickListener(DailyRemindAddTime activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		// A null times list counts as empty, so the picker still opens.
		if(null !=activity.times && activity.times.size()>=8)
			activity.showToast("最多添加8个时间段!");
		else
		{
			Calendar rightNow = Calendar.getInstance();			
			int hour = rightNow.get(Calendar.HOUR_OF_DAY);
			int minutes = rightNow.get(Calendar.MINUTE);
			activity.showTimePicker(hour, minutes);
			activity.editing = false;
		}
	}

}
