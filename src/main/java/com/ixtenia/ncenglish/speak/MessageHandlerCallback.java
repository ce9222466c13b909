package com.ixtenia.ncenglish.speak;

import android.os.Handler;
import android.os.Message;

/**
 * 1: the user's sentence is scored; the other side plays the next sentence, or after the last one
 * the pass ends (role swap or result).
 */
class MessageHandlerCallback extends Handler {
	final SpeakPK owner;

	MessageHandlerCallback(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 && !owner.interrupted) {
			if (owner.currentIndex + 1 < owner.sentences.size()) {
				owner.currentIndex++;
				owner.showSentence(3, true);
			} else {
				owner.onRecordFinished(2);
			}
		}
		super.handleMessage(msg);
	}
}
