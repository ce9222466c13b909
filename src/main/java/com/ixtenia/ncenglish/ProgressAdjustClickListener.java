/*
 * Opens the speed dialog only while a player and its MediaPlayer exist; otherwise a toast asks the
 * user to adjust the speed during playback.
 */
package com.ixtenia.ncenglish;

import android.view.View;

class ProgressAdjustClickListener implements View.OnClickListener { 

	final NewsContent content;

	ProgressAdjustClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		try {
			if (content.playerController != null && content.playerController.mediaPlayer != null) {
				content.showSpeedDialog();
			} else {
				content.showToast("播放的时候再来调整吧!");
			}
		} catch (Exception e) {
		}
	}
}
