package com.ixtenia.ncenglish;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final ActivityMain activity;
	
	RefreshClickListener(ActivityMain activityMain) {
		activity = activityMain;
	}
	@Override
	public void onClick(View v) {
		// Message 1 makes MainHandler open the main screen right away.
		activity.handler.sendEmptyMessage(1);
	}

}
