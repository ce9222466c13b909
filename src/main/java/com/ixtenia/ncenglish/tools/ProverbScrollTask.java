/*
 * Scrolls the activity's scrollView to x 0 and y targetY minus offsetY; for example, 900 and 120
 * give 780.
 */
package com.ixtenia.ncenglish.tools;

class ProverbScrollTask implements Runnable {
	ProverbScrollTask(DailyMeiwenHandler dailyMeiwenHandler) {
		this.host = dailyMeiwenHandler;
	}

	private final DailyMeiwenHandler host;

	public void run() {
		this.host.activity.scrollView.scrollTo(0, this.host.activity.targetY
				- this.host.activity.offsetY);
	}
}
