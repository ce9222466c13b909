/*
 * Holds the row's position and reads the word at click time. The word is passed to playWordOnline
 * as both its first and its second argument.
 */
package com.ixtenia.ncenglish.speak;

import android.view.View;

/**
 * Plays the word's pronunciation.
 */
class WordPlayClickListener implements View.OnClickListener {
	final SpeakWordList owner;
	final int position;

	WordPlayClickListener(SpeakWordList owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String word = owner.words.get(position).getWord();
		owner.player.playWordOnline(word, word, true);
	}
}
