package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;

/**
 * Asks the naming service for an English name; 1 when one came back, 2 otherwise.
 */
class NameLoadTask implements Runnable {
	final EnglishNameDetail activity;

	NameLoadTask(EnglishNameDetail activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.engName = NetApi.fetchEnglishName(activity.sex, activity.name);
		} catch (Exception e) {
			activity.engName = null;
		}
		activity.handler.sendEmptyMessage(activity.engName == null ? 2 : 1);
	}
}
