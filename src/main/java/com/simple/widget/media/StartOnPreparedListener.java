/*
 * Starts the MediaPlayer as soon as it is prepared, so playFile begins playback just by calling
 * prepare.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;

class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
	final PronunciationPlayer player;

	StartOnPreparedListener(PronunciationPlayer result) {
		player = result;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}
}
