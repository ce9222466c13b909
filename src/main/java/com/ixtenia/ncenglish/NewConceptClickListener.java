/*
 * Acts as the confirm button of the exit prompt that MainHandler builds: a click hands the main
 * activity and AppConfig's app URL to CommonUtils.launchGame.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class NewConceptClickListener implements View.OnClickListener {

	final MainHandler handler;

	NewConceptClickListener(MainHandler mainHandler) {
		handler = mainHandler;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.launchGame(handler.activity,
				AppConfig.NCE_APP_URL, "新概念英语", "english_nce", false);
	}
}
