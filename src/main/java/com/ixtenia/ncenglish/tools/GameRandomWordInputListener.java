/*
 * Click listener that plays the word in wordText through soundManager.playWordOnline, reading the
 * text at click time.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class GameRandomWordInputListener implements View.OnClickListener {

	final GameRandomWord word;

	GameRandomWordInputListener(GameRandomWord pThis) {
		word = pThis;
	}

	@Override
	public void onClick(View v) {
		word.soundManager.playWordOnline(word.wordText.getText().toString(), "1", true);
	}
}
