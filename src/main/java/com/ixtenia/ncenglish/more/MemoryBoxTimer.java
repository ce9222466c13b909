/*
 * One-second tick for MemoryBox: each run adds one to elapsedSeconds, shows the new value in
 * scoreText followed by the seconds suffix, and queues timerTask on timerHandler for 1000 ms
 * later.
 */
package com.ixtenia.ncenglish.more;

class MemoryBoxTimer implements Runnable {
	public MemoryBoxTimer(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	final MemoryBox memoryBox;

	@Override
	public void run() {
		long start = System.currentTimeMillis();
		this.memoryBox.elapsedSeconds = this.memoryBox.elapsedSeconds + 1;
		if (this.memoryBox.elapsedSeconds < 10) {
			this.memoryBox.scoreText.setText(
					Integer.toString(this.memoryBox.elapsedSeconds) + " 秒");
		} else if (this.memoryBox.elapsedSeconds < 100) {
			this.memoryBox.scoreText.setText(
					Integer.toString(this.memoryBox.elapsedSeconds) + " 秒");
		} else {
			this.memoryBox.scoreText.setText(Integer
					.toString(this.memoryBox.elapsedSeconds) + " 秒");
		}
		// Pending posts of this runnable are cancelled before timerTask is queued for the next
		// second.
		this.memoryBox.timerHandler.removeCallbacks(this);
		this.memoryBox.timerHandler.postDelayed(this.memoryBox.timerTask,
				1000L);
	}
}
