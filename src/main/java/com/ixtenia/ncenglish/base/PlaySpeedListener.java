/*
 * Applies speed changes to the player activity; the reset value restores 1.0 and persists it.
 */
package com.ixtenia.ncenglish.base;

import com.ixtenia.ncenglish.util.PrefsHelper;

class PlaySpeedListener implements SpeedChangeListener {
	final LrcPlayerActivity owner;
	
	PlaySpeedListener(LrcPlayerActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onSpeedChanged(float speed) {
		// 81 signals a reset to normal speed
		if (speed == 81.0f) {
			if (owner.speedButton != null) {
				owner.speedButton.gridText("1.0X");
			}
			owner.playSpeed = 1.0f;
			PrefsHelper.putFloatPref("play_speed", owner.playSpeed);
			owner.onSpeedIndexChanged(1);
		} else {
			// Any other speed, for example 1.5, only sets playSpeed in memory; the saved
			// play_speed and the button text are left as they are.
			owner.playSpeed = speed;
		}
	}
}
