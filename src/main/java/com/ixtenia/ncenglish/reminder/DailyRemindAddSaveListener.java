/*
 * Forwards a click on the save control to the add screen's saveAlarm, which does the work.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

class DailyRemindAddSaveListener implements View.OnClickListener {
	final DailyRemindAdd activity;
	
	DailyRemindAddSaveListener(DailyRemindAdd activity) {
		this.activity=activity;
	}
	
	 @Override
	 public void onClick(View v) {
		activity.saveAlarm();
	 }
}
