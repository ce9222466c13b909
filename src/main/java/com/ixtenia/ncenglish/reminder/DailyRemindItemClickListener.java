/*
 * Opens the add screen for the tapped row, passing that alarm's id as the alarm_id extra, then
 * plays the start animation.
 */
package com.ixtenia.ncenglish.reminder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DailyRemindItemClickListener implements AdapterView.OnItemClickListener {
	final DailyRemind remind;

	DailyRemindItemClickListener(DailyRemind remind) {
		this.remind=remind;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent mintent=new Intent();
		mintent.setClass(remind, DailyRemindAdd.class); 
		// The row position indexes remind.alarms directly, matching the adapter's one row per
		// alarm.
		mintent.putExtra("alarm_id", remind.alarms.get(position).id); 
		remind.startActivity(mintent); 
		remind.onStartAnim();
	}
}
