/*
 * Confirms the chosen level: stores its name in ActivityUserInfo.pendingResult, saves its index
 * under nce_first, and closes the activity.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;

import com.ixtenia.ncenglish.user.ActivityUserInfo;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;

class LevelChoiceConfirmListener implements View.OnClickListener {

	final ActivityLevelChoice activity;

	LevelChoiceConfirmListener(ActivityLevelChoice activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// selectedLevel has to be a valid index into LEVEL_NAMES here, or the array lookup throws.
		ActivityUserInfo.pendingResult = AppConfig.LEVEL_NAMES[activity.selectedLevel];
		PrefsHelper.putIntPref("nce_first", activity.selectedLevel);
		activity.finish();
	}
}
