/*
 * Hides the restart button, builds a fresh board with initBoard, then starts the timer, so timing
 * begins only once the new board exists.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class SchulteGridResetClickListener implements View.OnClickListener {
	final SchulteGrid schulteGrid;

	SchulteGridResetClickListener(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public void onClick(View arg0) {
		this.schulteGrid.restartButton.setVisibility(View.GONE);
		this.schulteGrid.initBoard();
		this.schulteGrid.startTimer();
	}
}
