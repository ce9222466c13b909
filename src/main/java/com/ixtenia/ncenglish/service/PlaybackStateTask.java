/*
 * Runnable that applies one play state to AudioService and then announces it by broadcast. It
 * updates audio focus, media-session activity and the foreground notification. Nothing happens
 * when the player has no current record.
 */
package com.ixtenia.ncenglish.service;

import android.media.AudioManager;

import com.simple.widget.media.PlayState;
import com.ixtenia.ncenglish.bean.RecordBean;

class PlaybackStateTask implements Runnable {
	private final PlayState state;

	final AudioService service;

	PlaybackStateTask(AudioService s, PlayState m) {
		service = s;
		state = m;
	}

	@Override
	public void run() {
		RecordBean record = service.player.getCurrentRecord();
		if (record != null) {
			switch (state) {
			case PLAYING:

				service.audioManager.requestAudioFocus(service,
						AudioManager.STREAM_MUSIC,
						AudioManager.AUDIOFOCUS_GAIN);

				if (service.mediaSession != null) {
					service.mediaSession.setActive(true);
				}
				service.showNotification(record);

				break;
			case PAUSED:
				// stopForeground(false) drops foreground status but keeps the notification, which
				// showNotification then refreshes.
				service.stopForeground(false);
				service.showNotification(record);
				break;
			case STOPPED:
				if (service.mediaSession != null) {
					service.mediaSession.setActive(false);
				}
				service.audioManager.abandonAudioFocus(service);
				// Stopping both cancels notification 81 and removes the foreground notification.
				service.notificationManager.cancel(81);
				service.stopForeground(true);
				break;
			}
			// Sent after every state, including states the switch does not handle.
			service.broadcastAction("com.ixtenia.ncenglish.playstatechanged");
		}
	}
}
