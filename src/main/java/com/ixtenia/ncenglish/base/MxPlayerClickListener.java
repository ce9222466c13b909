/*
 * Click handler that cancels the optional message dialog, then launches the configured
 * MX_PLAYER_URL through CommonUtils.launchGame.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

class MxPlayerClickListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	private final MessageDialog cancelable;
	
	MxPlayerClickListener(ThemedActivity activity,MessageDialog cancelable) {
		this.owner = activity;
		this.cancelable = cancelable;
	}
	
	@Override
	public void onClick(View v) {
		// Cancelling happens before the launch, and a null dialog is skipped.
		if (cancelable != null) {
			cancelable.cancel();
		}
		CommonUtils.launchGame(owner, AppConfig.MX_PLAYER_URL, "WDPlayer", "mx_player", false);
	}
}
