/*
 * Opens the lock screen on both screen-on and screen-off broadcasts, but only while no call is
 * ringing or active and the lock_server pref is set. Both branches take the same two steps,
 * disabling the system keyguard before starting the activity.
 */
package com.ixtenia.ncenglish.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ScreenStateReceiver extends BroadcastReceiver {
    final LockService service;

    ScreenStateReceiver(LockService service) {
		this.service=service;
	}

	@Override   
	public void onReceive(Context context, Intent intent) {  
		if(service.readCallState()==TelephonyManager.CALL_STATE_IDLE&&PrefsHelper.getBooleanPref("lock_server", false)){
			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) ) {
					service.disableSystemKeyguard();
					service.startLockActivity();
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {  
				service.disableSystemKeyguard();
				service.startLockActivity();
			}
		}			
	}  
	
 }
