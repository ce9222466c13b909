package com.ixtenia.ncenglish;

import com.ixtenia.ncenglish.data.NetApi;

/**
 * Runs off the main thread and reports only through handler messages.
 */
class ContentLoadRunnable2 implements Runnable {

	final NewsContent content;

	ContentLoadRunnable2(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void run() {

		try {
			content.currentRecord = NetApi.loadVoaDetail(content.description);
			// A record without an mp3 URL counts as a failed load (88); so does an
			// exception.
			if (content.currentRecord == null || content.currentRecord.getNetMp3Url() == null) {
				content.handler.sendEmptyMessage(88);
			} else {
				content.currentRecord.setDesc(content.description);
				// 加载成功
				content.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			content.handler.sendEmptyMessage(88);
		}
	}
}
