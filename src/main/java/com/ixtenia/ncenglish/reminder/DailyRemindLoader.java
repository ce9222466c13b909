/*
 * Loads the alarms from the content resolver and posts message 1 whether or not loading throws. If
 * it throws, alarms keeps its earlier value.
 */
package com.ixtenia.ncenglish.reminder;

import com.ixtenia.ncenglish.util.alert.AlarmLoader;

class DailyRemindLoader  implements Runnable {
	final DailyRemind remind;

	DailyRemindLoader(DailyRemind remind) {
		this.remind=remind;
	}
	
	@Override
	public void run() {
		try {
			remind.alarms = AlarmLoader.load(remind.getContentResolver());				
			remind.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			remind.handler.sendEmptyMessage(1);
		}
	}
}
