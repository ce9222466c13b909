/*
 * Created per row with that row's position. The word is read from words at click time and passed
 * to WordRecitePlay as the "word" extra, followed by the start animation.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.tools.word.WordRecitePlay;

/**
 * Opens the word's details.
 */
class WordDetailClickListener implements View.OnClickListener {
	final SpeakWordList owner;
	final int position;

	WordDetailClickListener(SpeakWordList owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, WordRecitePlay.class).putExtra("word", owner.words.get(position).getWord()));
		owner.onStartAnim();
	}
}
