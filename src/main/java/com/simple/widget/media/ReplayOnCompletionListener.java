/*
 * Posts message 1 to the player's handler 500 ms after each completion, so every repeat starts
 * after that pause.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;

class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final PronunciationPlayer player;

	ReplayOnCompletionListener(PronunciationPlayer result) {
		player = result;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		player.handler.sendEmptyMessageDelayed(1, 500);
	}
}
