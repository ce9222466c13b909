/*
 * Receives GameInstaller check results for the GameWordLine dialog; only code 2 acts, calling
 * loadRandomWords on the parent's game.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.more.OnCheckResultListener;

class GameWordLineDialogResultListener implements OnCheckResultListener {

	final GameWordLineDialogListener parent;

	GameWordLineDialogResultListener(GameWordLineDialogListener pThis) {
		parent = pThis;
	}

	@Override
	public void notifyCheckResult(int code) {
		if (code == 2) {
			parent.line.loadRandomWords();
		}
	}

}
