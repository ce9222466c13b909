/*
 * Plays the current sentence when run, unless SpeakPK has been interrupted in the meantime.
 */
package com.ixtenia.ncenglish.speak;

class PlayStartTask implements Runnable {
	final SpeakPK owner;

	PlayStartTask(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.interrupted) {
			owner.playSentence();
		}
	}
}
