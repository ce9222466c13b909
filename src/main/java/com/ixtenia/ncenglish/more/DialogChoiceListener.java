/*
 * Check-result callback that refreshes the activity's download status only when the result code is
 * 2; every other code is ignored.
 */
package com.ixtenia.ncenglish.more;

/**
 * 结果回调，返回码为2时更新状态
 *
 */
class DialogChoiceListener implements OnCheckResultListener {

	final WordNetDownload activity;

	DialogChoiceListener(WordNetDownload activity) {
		this.activity = activity;
	}

	@Override
	public void notifyCheckResult(int result) {
		if (result == 2) {
			activity.updateDownloadStatus();
		}
	}
}
