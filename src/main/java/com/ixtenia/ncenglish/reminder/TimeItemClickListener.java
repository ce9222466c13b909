/*
 * Opens the time picker for one reminder-time row and marks the activity as editing that row.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

import java.util.Calendar;

class TimeItemClickListener implements View.OnClickListener {
	
	final TimeListAdapter adapter;
	private final int position;
	
	TimeItemClickListener(TimeListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		try {
			String t = this.adapter.timeActivity.times.get(position);
			// Times are read as hour and minute split on a colon, so "7:30" opens the picker at
			// hour 7, minute 30. A missing entry or any parse failure falls back to the current
			// time.
			String[] tt = t.split("\\:");
			int hour = Integer.parseInt(tt[0].trim());
			int min = Integer.parseInt(tt[1].trim());
			this.adapter.timeActivity.showTimePicker(hour, min);
		} catch (Exception e) {
			Calendar c = Calendar.getInstance();
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int min = c.get(Calendar.MINUTE);
			this.adapter.timeActivity.showTimePicker(hour, min);
		}
		// Both flags are set on either path, so the edit index always names the clicked row.
		this.adapter.timeActivity.editing = true;
		this.adapter.timeActivity.editIndex = this.position;
	}

}
