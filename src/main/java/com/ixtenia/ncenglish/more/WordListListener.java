/*
 * Receives the result of the word book list query. A non-empty list replaces the activity's
 * wordBeans and updates the download status. An error, an empty list or a null list sends message
 * 2 so the error page shows.
 */
package com.ixtenia.ncenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.WordBean;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

/**
 * 获取大词库列表
 *
 */
class WordListListener extends FindListener<WordBean> {

	final WordNetDownload activity;
	private final boolean refresh;

	WordListListener(WordNetDownload activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onError(int arg0, String arg1) {
		activity.resultHandler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(List<WordBean> list) {
		if (list != null && list.size() >= 1) {
			activity.wordBeans = list;
			// On refresh, #0-0 is appended to the reflesh_down preference, which reads as 1-0 when
			// unset; for example, 1-0 becomes 1-0#0-0.
			if (refresh) {

				String stamp = PrefsHelper
						.getStringPref("reflesh_down",
								"1" + "-" + "0");
				PrefsHelper
						.putStringPref("reflesh_down", stamp + "#" + "0"
								+ "-" + "0");
			}
			activity.updateDownloadStatus();
		} else {
			activity.resultHandler.sendEmptyMessage(2);
		}
	}

}
