/*
 * Turns message codes from GameRandomWordLoadTask and the game into UI work on GameRandomWord, on
 * the thread that created the handler.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GameRandomWordHandler extends Handler {

	final GameRandomWord word;

	GameRandomWordHandler(GameRandomWord pThis) {
		word = pThis;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Codes 1 (words found) and 2 (empty or failed load) both call showQuestion, so this
		// handler does not tell the two apart.
		case 1:
			word.showQuestion();
			break;
		case 2:
			word.showQuestion();
			break;
		case 8:
			// clear the previous answer and start the next round
			word.hintLayout.setVisibility(View.GONE);
			word.selectedIndex = -1;
			word.answerState = 0;
			word.nextRound();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
