/*
 * Flips the enabled state of the alarm at the bound position by calling setAlarmEnabled with the
 * opposite of its current flag. The position is fixed when the adapter binds the row.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

class DailyRemindToggleListener implements View.OnClickListener {
	private final int position;
	final DailyRemindAdapter adapter;
	DailyRemindToggleListener(DailyRemindAdapter adapter,final int position) {
        this.adapter = adapter;
		this.position = position;
    }
	
	@Override
    public void onClick(View v) {
		if(adapter.remind.alarms.get(position).enabled)
		{
			adapter.remind.setAlarmEnabled(false, position);
		}
		else
		{
			adapter.remind.setAlarmEnabled(true, position);
		}
    }
}
