/*
 * One-second tick for SchulteGrid: each run increments timerState, writes it to scoreText with the
 * seconds suffix, and queues timerTask on timerHandler for 1000 ms later.
 */
package com.ixtenia.ncenglish.more;

class SchulteGridTimer implements Runnable {
	final SchulteGrid schulteGrid;

	SchulteGridTimer(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public void run() {
		long start = System.currentTimeMillis();
		// timerState counts whole seconds, and its text in scoreText is what the score dialog
		// later reads.
		this.schulteGrid.timerState = this.schulteGrid.timerState + 1;
		if (this.schulteGrid.timerState < 10) {
			this.schulteGrid.scoreText
					.setText(Integer.toString(this.schulteGrid.timerState)
							+ " 秒");
		} else if (this.schulteGrid.timerState < 100) {
			this.schulteGrid.scoreText
					.setText(Integer.toString(this.schulteGrid.timerState)
							+ " 秒");
		} else {
			this.schulteGrid.scoreText.setText(Integer
					.toString(this.schulteGrid.timerState) + " 秒");
		}
		// Pending posts of this runnable are dropped before the next tick is queued.
		this.schulteGrid.timerHandler.removeCallbacks(this);
		this.schulteGrid.timerHandler
				.postDelayed(this.schulteGrid.timerTask, 1000L);
	}
}
