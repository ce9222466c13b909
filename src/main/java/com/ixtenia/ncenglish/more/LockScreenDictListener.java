package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class LockScreenDictListener implements DialogInterface.OnClickListener {

	final ActivityLockScreen activity;

	LockScreenDictListener(ActivityLockScreen activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// dictOptions and other are parallel arrays. The label is shown, and the entry of
		// other at that index is saved.
		activity.dictIndex = which;
		activity.dictText.setText(activity.dictOptions[which]);
		PrefsHelper.putStringPref("lock_play_dict", activity.other[which]);
		dialog.dismiss();
	}
}
