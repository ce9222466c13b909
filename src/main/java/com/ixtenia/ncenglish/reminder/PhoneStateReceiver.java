package com.ixtenia.ncenglish.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.simple.widget.media.PronunciationPlayer;

/**
 * Stops the lock screen's word sound on a ringing, answered or outgoing call and when a headset is
 * unplugged.
 */
class PhoneStateReceiver extends BroadcastReceiver {
	final LockService service;

	PhoneStateReceiver(LockService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		boolean stop;
		if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
			stop = intent.getIntExtra("state", 0) == 0 && !isInitialStickyBroadcast();
		} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
			stop = service.readCallState() != TelephonyManager.CALL_STATE_IDLE;
		} else {
			stop = true;
		}
		if (stop) {
			PronunciationPlayer.getInstance().stopAll();
		}
	}
}
