package com.ixtenia.ncenglish.util.alert;

import android.os.Handler;
import android.os.Message;

/** Ends an alarm nobody answered (message 1 carries the alarm). */
class TimeoutHandler extends Handler {
	final AlarmKlaxon owner;

	TimeoutHandler(AlarmKlaxon owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.broadcastAlarmKilled((Alarm) msg.obj);
			owner.stopSelf();
		}
	}
}
