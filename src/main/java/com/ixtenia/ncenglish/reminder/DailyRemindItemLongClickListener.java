/*
 * A long press asks to delete the pressed row; returning true consumes the event so the normal
 * item click does not also fire.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;
import android.widget.AdapterView;

class DailyRemindItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final DailyRemind remind;

	DailyRemindItemLongClickListener(DailyRemind remind) {
		this.remind=remind;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		remind.showDeleteDialog(position);		
		return true;
	}
}
