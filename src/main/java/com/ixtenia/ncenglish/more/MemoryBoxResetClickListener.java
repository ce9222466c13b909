/*
 * Hides the reset button, rebuilds the board with resetGame, then starts the timer, so timing
 * begins on the new board.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class MemoryBoxResetClickListener implements View.OnClickListener {
	final MemoryBox memoryBox;

	MemoryBoxResetClickListener(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public void onClick(View v) {
		this.memoryBox.resetButton.setVisibility(View.GONE);
		this.memoryBox.resetGame();
		this.memoryBox.startTimer();
	}
}
