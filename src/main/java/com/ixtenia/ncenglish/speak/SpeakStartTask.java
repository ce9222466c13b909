/*
 * Starts recording the current sentence when run, unless SpeakPK has been interrupted in the
 * meantime.
 */
package com.ixtenia.ncenglish.speak;

class SpeakStartTask implements Runnable {
	final SpeakPK owner;

	SpeakStartTask(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.interrupted) {
			owner.recordSentence();
		}
	}
}
