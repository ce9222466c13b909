/*
 * Parses the stored explanation of info.correctListBean into info.correctBean through NetApi and
 * tells the handler the outcome: 1 on success, and 2 on a null result or any exception.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;

class CorrectAnalysisTask implements Runnable {
	final EnglishWriteCorrectInfo info;

	CorrectAnalysisTask(EnglishWriteCorrectInfo info) {
		this.info = info;
	}

	@Override
	public void run() {
		try {
			// correctBean is assigned before the message is sent, so CorrectInfoHandler can read
			// it when message 1 arrives.
			info.correctBean = NetApi.parseCorrection(info.correctListBean
					.getExplain());
			if (info.correctBean != null) {
				info.handler.sendEmptyMessage(1);
			} else {
				info.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			info.handler.sendEmptyMessage(2);
		}
	}
}
