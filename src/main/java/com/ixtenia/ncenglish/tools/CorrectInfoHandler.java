/*
 * Applies the result of CorrectAnalysisTask. Message 1 shows the score and comment and attaches
 * the score and sentence adapters. It then updates the record's mod_count and score and saves the
 * record through LocalDbDao. Message 2 shows a failure toast.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.data.LocalDbDao;

class CorrectInfoHandler extends Handler {
	final EnglishWriteCorrectInfo info;

	CorrectInfoHandler(EnglishWriteCorrectInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			info.scoreText.setText(info.correctBean.getScore() + "");
			info.summaryText.setText("评语:" + info.correctBean.getComment());
			// Both adapters read info.correctBean directly, so it must already be set when this
			// message is handled.
			info.noteList.setAdapter(new ScoreAdapter(info));
			info.correctList.setAdapter(new SentenceAdapter(
					info));
			System.out.println(info.correctListBean
					.getId());
			info.loadingDialog = new LocalDbDao();
			// Each successful analysis raises mod_count by one before saving; for example, 2
			// becomes 3.
			info.correctListBean.setMod_count(info.correctListBean
					.getMod_count() + 1);
			info.correctListBean.setScore(info.correctBean.getScore());
			info.loadingDialog.saveWriteCorrect(info.correctListBean);
			break;
		case 2:
			info.showToast("分析失败,请重试!");
			break;
		}
		super.handleMessage(msg);
	}
}
