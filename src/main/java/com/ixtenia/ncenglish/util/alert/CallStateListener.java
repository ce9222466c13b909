package com.ixtenia.ncenglish.util.alert;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/** A call that starts while the alarm rings (not one already going on) ends the alarm. */
class CallStateListener extends PhoneStateListener {
	final AlarmKlaxon owner;

	CallStateListener(AlarmKlaxon owner) {
		this.owner = owner;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state != TelephonyManager.CALL_STATE_IDLE && state != owner.mCallState && owner.mCurrentAlarm != null) {
			owner.broadcastAlarmKilled(owner.mCurrentAlarm);
			owner.stopSelf();
		}
	}
}
