/*
 * On the audio-becoming-noisy broadcast, pauses the player if it is playing and sets pausedByNoisy
 * on the service; otherwise nothing changes.
 */
package com.ixtenia.ncenglish.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.simple.widget.media.AudioPlayerController;
import com.simple.widget.media.PlayState;

class NoisyReceiver extends BroadcastReceiver {
	
	final AudioService service;
	
	NoisyReceiver(AudioService service){
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (AudioPlayerController.getPlayState() == PlayState.PLAYING) {
				this.service.pausedByNoisy = true;
				this.service.player.pause();
			}
		} catch (Exception e) {
			// Failures are reported through the service's logError, so the receiver itself never
			// throws.
			this.service.logError(e);
		}
	}
}
