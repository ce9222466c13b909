package com.ixtenia.ncenglish;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final ActivityMain activity;
	
	RefreshClickListener(ActivityMain activityMain) {
		activity = activityMain;
	}
	@Override
	public void onClick(View v) {
		// Message 1 makes MainHandler open the main screen right away; the delayed one is dropped
		// so the screen opens once.
		activity.handler.removeMessages(1);
		activity.handler.sendEmptyMessage(1);
	}

}
