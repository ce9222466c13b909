/*
 * Receives GameInstaller check results for the GameRandomWord dialog; only code 2 acts, calling
 * nextRound on the parent's game.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.more.OnCheckResultListener;

class GameRandomWordDialogResultListener implements OnCheckResultListener {

	final GameRandomWordDialogListener parent;

	GameRandomWordDialogResultListener(GameRandomWordDialogListener pThis) {
		parent = pThis;
	}

	@Override
	public void notifyCheckResult(int code) {
		if (code == 2) {
			parent.word.nextRound();
		}
	}

}
