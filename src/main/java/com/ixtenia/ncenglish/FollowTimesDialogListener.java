package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class FollowTimesDialogListener implements DialogInterface.OnClickListener {

	final ModelFollowRead activity;

	FollowTimesDialogListener(final ModelFollowRead a) {
		this.activity = a;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// which indexes both levels and followTimesNames, so the two arrays must stay in the same
		// order.
		PrefsHelper.putIntPref("follow_times", activity.levels[which]);
		activity.followTimesText.setText(activity.followTimesNames[which]);
		dialog.dismiss();
	}

}
