/*
 * Runs recite actions on the handler's thread. Message 1 seeks the player to loopStart and
 * resumes, ignoring any player error. Message 990 calls startRecite, and other codes are ignored.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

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
				// Message 1 resumes from loopStart, narrowed to int milliseconds.
				this.host.playerController.mediaPlayer.seekTo((int) this.host.loopStart);
				this.host.playerController.resume();
			} catch (Exception localException) {
			}
			return;
		// ReciteRepeatSentenceListener posts this message when repeat mode is switched on.
		case 990:
			this.host.startRecite();
			return;
		}
	}
}
