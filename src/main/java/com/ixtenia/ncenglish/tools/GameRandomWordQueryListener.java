/*
 * Click listener that plays the game's currentWord through soundManager.playWordOnline, reading
 * currentWord at click time.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class GameRandomWordQueryListener implements View.OnClickListener {

	final GameRandomWord word;

	GameRandomWordQueryListener(GameRandomWord pThis) {
		word = pThis;
	}

	@Override
	public void onClick(View v) {
		word.soundManager.playWordOnline(word.currentWord, "1", true);
	}
}
