/*
 * Queries the recording records and stores them in the result screen's shared field, then signals
 * the screen's handler with message 2 when the result is null or empty, or with 18 otherwise.
 */
package com.ixtenia.ncenglish.tools.oral;

/**
 * 后台加载录音记录，并通知界面刷新
 */
class OralResultLoader implements Runnable {

	final OralEngResult engResult;

	OralResultLoader(OralEngResult engResult) {
		this.engResult = engResult;
	}

	@Override
	public void run() {
		engResult.records = engResult.queryRecords();
		if (engResult.records == null || engResult.records.size() < 1) {
			engResult.handler7.sendEmptyMessage(2);
		} else {
			engResult.handler7.sendEmptyMessage(18);
		}

	}
}
