/*
 * Reacts to alarm broadcasts. cancel_snooze clears a snooze and its notification. Any other action
 * records the stored alarm as rung, then starts it in sound and on screen.
 */
package com.ixtenia.ncenglish.util.alert;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ALARM_ALERT (set by AlarmLoader): rings the alarm with AlarmKlaxon and AlarmAlertFullScreen;
 * cancel_snooze (the snooze notification): drops the snooze.
 */
public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		int id = intent.getIntExtra("alarm_id", -1);
		Alarm alarm = AlarmLoader.getAlarm(context.getContentResolver(), id);
		if ("com.ixtenia.ncenglish.cancel_snooze".equals(intent.getAction())) {
			AlarmLoader.setSnoozeTime(context, id, 0);
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
			return;
		}
		if (alarm == null) {
			// No stored alarm has this id (a missing extra gives -1). Rescheduling still sets the
			// next coming alert for the other alarms.
			AlarmLoader.setNextAlert(context);
			return;
		}
		// Runs before starting the alert. Dropping the snooze, or switching off a one-time alarm,
		// saves the change, and the save sets the next alert.
		AlarmLoader.onAlarmRung(context, alarm);
		context.startService(new Intent(context, AlarmKlaxon.class).putExtra("intent.extra.alarm", alarm));
		context.startActivity(new Intent(context, AlarmAlertFullScreen.class).putExtra("intent.extra.alarm", alarm)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION));
	}
}
