/*
 * Dialog choice listener for the play count. It shows the chosen label and saves the matching
 * number under lock_play_num.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class LockScreenPlayNumListener implements DialogInterface.OnClickListener {
	final ActivityLockScreen activity;
	/**
	 * Parallel to activity.playNumOptions: the index which selects both the label shown and the
	 * number stored.
	 */
	private final int[] playNums;

	LockScreenPlayNumListener(ActivityLockScreen activity, int[] playNums) {
		this.activity = activity;
		this.playNums = playNums;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.playNumText.setText(activity.playNumOptions[which]);
		PrefsHelper.putIntPref("lock_play_num", playNums[which]);
		dialog.dismiss();
	}

}
