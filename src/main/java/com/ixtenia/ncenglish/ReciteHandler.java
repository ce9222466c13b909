package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

/**
 * Handles recitation playback messages; other codes are ignored.
 */
class ReciteHandler extends Handler {
	final ModelReciteRead host;

	ReciteHandler(ModelReciteRead owner) {
		this.host = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			try {
				// Message 1 resumes from seekPosition, narrowed to int milliseconds.
				this.host.player.mediaPlayer.seekTo((int) this.host.seekPosition);
				this.host.player.start();
			} catch (Exception localException) {
			}
			return;
		// Message 990 restarts recitation from the host's state.
		case 990:
			this.host.startRecite();
			return;
		}
	}
}
