/*
 * Broadcast handler owned by LrcPlayerActivity: it turns each received intent into a pause
 * decision and calls pausePlayback only when that decision is true.
 */
package com.ixtenia.ncenglish.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Pauses playback on a ringing, answered or outgoing call and when a headset is unplugged.
 */
class PhoneStateReceiver extends BroadcastReceiver {
    final LrcPlayerActivity activity;

    PhoneStateReceiver(LrcPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean pause;
        if ("android.intent.action.HEADSET_PLUG".equals(action)) {
            // State 0 means unplugged; the sticky replay delivered on registration is skipped so
            // that opening the player does not pause it.
            pause = intent.getIntExtra("state", 0) == 0 && !isInitialStickyBroadcast();
        } else if ("android.intent.action.PHONE_STATE".equals(action)) {
            // Ringing and off-hook both pause; only idle does not.
            pause = !TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        } else {
            pause = true;
        }
        if (pause) {
            activity.pausePlayback();
        }
    }
}
