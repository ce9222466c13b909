/*
 * Routes broadcasts to the alert screen. Snooze and dismiss actions go straight to it, and any
 * other action is taken as a notice that an alarm was killed.
 */
package com.ixtenia.ncenglish.util.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Snooze / dismiss requests for the alert screen, and the end of its alarm (killed or replaced). */
class AlertActionReceiver extends BroadcastReceiver {
	final AlarmAlertFullScreen owner;

	AlertActionReceiver(AlarmAlertFullScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.ixtenia.ncenglish.ALARM_SNOOZE".equals(action)) {
			owner.snooze();
		} else if ("com.ixtenia.ncenglish.ALARM_DISMISS".equals(action)) {
			owner.dismissAlarm(false);
		} else {
			Alarm killed = intent.getParcelableExtra("intent.extra.alarm");
			// Only the alarm this screen shows is closed; a notice for another alarm id is
			// ignored.
			if (killed != null && owner.alarm != null && killed.id == owner.alarm.id) {
				owner.dismissAlarm(true);
			}
		}
	}
}
