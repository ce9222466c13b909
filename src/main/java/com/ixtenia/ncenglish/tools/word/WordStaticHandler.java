/*
 * Shows WordStatic's charts from loader messages. Message 1 draws charts from the loaded records;
 * message 2 draws sample charts and tells the user that no study has begun yet.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

class WordStaticHandler extends Handler {
	
	final WordStatic wordStatic;
	
	WordStaticHandler(WordStatic ws) {
		wordStatic = ws;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			wordStatic.showRecordCharts();
			break;
		case 2:
			wordStatic.showSampleCharts();
			wordStatic.showToastLong("您还没有开始学习呢,亲！");
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
