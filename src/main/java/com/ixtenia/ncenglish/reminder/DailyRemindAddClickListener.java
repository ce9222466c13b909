/*
 * Opens the add-reminder screen with no extras, unlike a row tap, which passes alarm_id, and then
 * plays the list screen's start animation.
 */
package com.ixtenia.ncenglish.reminder;

import android.content.Intent;
import android.view.View;

class DailyRemindAddClickListener implements View.OnClickListener {
	final DailyRemind remind;
	
	DailyRemindAddClickListener(DailyRemind remind) {
		this.remind=remind;
	}
	
	 @Override
    public void onClick(View v) {
		remind.startActivity(new Intent(remind, DailyRemindAdd.class));
		remind.onStartAnim();
	}
}
