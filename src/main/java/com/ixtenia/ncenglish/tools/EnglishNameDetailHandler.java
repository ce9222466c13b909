/*
 * Runs after a name request ends: the loading dialog closes first, then message 1 fills the three
 * views from activity.engName.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;

/**
 * 1 shows the name, its meaning and gender; 2 reports a failed load.
 */
class EnglishNameDetailHandler extends Handler {
	final EnglishNameDetail activity;

	EnglishNameDetailHandler(EnglishNameDetail activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissDialog();
		if (msg.what == 1) {
			activity.nameView.setText(activity.engName.getName_en());
			activity.meaningView.setText(activity.engName.getMeaning());
			// Only sex 2 shows 女; any other value shows 男.
			activity.sexView.setText(activity.sex == 2 ? "女" : "男");
		} else {
			// Any message other than 1 counts as a failed load, not just 2.
			activity.showToast(R.string.loadingerror);
		}
	}
}
