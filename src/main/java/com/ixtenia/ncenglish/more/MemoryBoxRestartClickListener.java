/*
 * Restarts play by rebuilding the board with resetGame and starting the timer, leaving the reset
 * button's visibility unchanged.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class MemoryBoxRestartClickListener implements View.OnClickListener {
	final MemoryBox memoryBox;

	MemoryBoxRestartClickListener(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public void onClick(View v) {
		memoryBox.resetGame();
		memoryBox.startTimer();
	}
}
