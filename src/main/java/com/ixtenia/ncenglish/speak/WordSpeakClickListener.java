/*
 * Reads the word at click time, then calls initTts with the screen and the word before calling
 * speakText on the same player.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * Reads the word aloud with the text-to-speech voice.
 */
class WordSpeakClickListener implements View.OnClickListener {
	final SpeakWordList owner;
	final int position;

	WordSpeakClickListener(SpeakWordList owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String word = owner.words.get(position).getWord();
		owner.player.initTts(owner, word);
		owner.player.speakText(word);
	}
}
