/*
 * Click listener that starts a new GameWordLine round by calling loadRandomWords.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class GameWordLineCheckListener implements View.OnClickListener {

	final GameWordLine line;

	GameWordLineCheckListener(GameWordLine pThis) {
		line = pThis;
	}

	@Override
	public void onClick(View v) {
		line.loadRandomWords();
	}
}
