/*
 * Removes the time at the bound position and refreshes the list, but only when that entry is
 * non-empty; an empty entry is left in place.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class RemoveTimeClickListener implements View.OnClickListener {
	
	private final int position;
	final DailyRemindAddTime activity;
	RemoveTimeClickListener(DailyRemindAddTime activity,final int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(CommonUtils.isNotEmpty(activity.times.get(position))){
			activity.times.remove(position);
			activity.adapter.notifyDataSetChanged();
		}
	}

}
