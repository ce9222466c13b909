/*
 * Deletes the alarm at a list position captured when the dialog was built. The button id is
 * ignored, so whichever button this listener is attached to deletes.
 */
package com.ixtenia.ncenglish.reminder;

import android.content.DialogInterface;

class DailyRemindDialogClickListener implements DialogInterface.OnClickListener {
	
    private final int position;
    final DailyRemind remind;

    DailyRemindDialogClickListener(DailyRemind remind,final int position) {
        this.remind=remind;
    	this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id_) {
    	remind.deleteAlarm(this.position);
    }
}
