/*
 * Moves recite playback between three states. If it is playing and not paused, it pauses and saves
 * the position. If it is paused with a live player, it resumes. In any other case it starts
 * reciting again.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class RecitePlayPauseListener implements View.OnClickListener {
	final ModelReciteRead host;

	RecitePlayPauseListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		try {
			// Cancels any queued message 1, so a delayed seek-and-resume cannot override this tap.
			this.host.handler.removeMessages(1);
			if ((!this.host.isPaused) && (this.host.isPlaying())) {
				this.host.isPaused = true;
				this.host.playerController.pause();
				this.host.currentPosition = this.host.playerController.mediaPlayer.getCurrentPosition();
				this.host.playPauseButton.setImageResource(R.drawable.play);
			} else if ((this.host.isPaused) && (this.host.playerController != null) && (this.host.playerController.mediaPlayer != null)) {
				this.host.isPaused = false;
				this.host.playPauseButton.setImageResource(R.drawable.pause);
				this.host.playerController.setListener(this.host);
				this.host.playerController.resume();
			} else {
				this.host.isPaused = false;
				this.host.startRecite();
			}
		} catch (Exception e) {
		}
	}
}
