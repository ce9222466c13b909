package com.ixtenia.ncenglish.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Resumes playback when a headset is plugged in again after NoisyReceiver paused it.
 */
class HeadsetReceiver extends BroadcastReceiver {

	final AudioService service;

	HeadsetReceiver(AudioService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getIntExtra("state", 0) == 1 && this.service.pausedByNoisy) {
				this.service.pausedByNoisy = false;
				this.service.player.restartPlayback();
			}
		} catch (Exception e) {
			this.service.logError(e);
		}
	}
}
