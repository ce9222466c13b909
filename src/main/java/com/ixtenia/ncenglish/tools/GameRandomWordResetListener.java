/*
 * Restarts the game by emptying learnedWords, hiding the result layout and zeroing roundCount
 * before nextRound, so the new round starts from the reset state.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class GameRandomWordResetListener implements View.OnClickListener {

	final GameRandomWord word;

	GameRandomWordResetListener(GameRandomWord pThis) {
		word = pThis;
	}

	@Override
	public void onClick(View v) {
		word.learnedWords.clear();
		word.resultLayout.setVisibility(View.GONE);
		word.roundCount=0;
		word.nextRound();
	}

}
