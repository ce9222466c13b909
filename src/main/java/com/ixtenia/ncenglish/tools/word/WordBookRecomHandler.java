/*
 * Runs WordBookRecom's UI updates from message codes. Code 1 is forwarded as code 18 to handler9.
 * Code 18 creates and attaches the adapter on first use and afterwards only refreshes it. Code 3
 * shows the empty layout.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

class WordBookRecomHandler extends Handler {
	
	final WordBookRecom recom;
	
	WordBookRecomHandler(WordBookRecom recom) {
		this.recom = recom;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			recom.handler9.sendEmptyMessage(18);
			break;
		case 18:
			if (recom.recomAdapter == null) {
				recom.recomAdapter = new WordBookRecomAdapter(recom);
				recom.recomListView.setAdapter(recom.recomAdapter);
			} else {
				recom.recomAdapter.notifyDataSetChanged();
			}
			break;
		case 3:
			recom.recomEmptyLayout.showEmpty();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
