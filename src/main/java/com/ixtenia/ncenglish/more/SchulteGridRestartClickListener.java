/*
 * Rebuilds the board and restarts the timer without changing the restart button's visibility.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

class SchulteGridRestartClickListener implements View.OnClickListener {
	final SchulteGrid schulteGrid;

	SchulteGridRestartClickListener(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public void onClick(View arg0) {
		this.schulteGrid.initBoard();
		this.schulteGrid.startTimer();
	}
}
