/*
 * Handles the play/pause button of TEDSturyContent. Without an audio file of at least 500 bytes it
 * requests a download through message 3, or shows a no-network tip. Otherwise it pauses, resumes
 * or starts playback using playerController and the paused flag.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.io.File;

class StoryPlayClickListener implements OnClickListener {
	final TEDSturyContent owner;

	StoryPlayClickListener(TEDSturyContent l) {
		owner = l;
	}

	@Override
	public void onClick(View view) {
		try {
			File tempFile = new File(owner.mp3Path);
			// audio not downloaded yet
			if (!tempFile.exists() || tempFile.length() < 500) {
				if (!NetworkUtil.isNetworkAvailable(owner)) {
					owner.showBigTips(R.drawable.icon_action_error,
							R.string.tip_network_unavailable);
				} else {
					owner.uiHandler.sendEmptyMessage(3);
				}
				return;
			}
			if (owner.playerController != null) {
				// Pauses only when not already paused and the player is playing, saving the
				// current position into duration.
				if (!owner.paused && owner.playerController.mediaPlayer.isPlaying()) {
					owner.paused = true;
					owner.playerController.pause();
					owner.duration = owner.playerController.mediaPlayer.getCurrentPosition();
					owner.playPauseButton.setImageResource(R.drawable.ic_bar_play);
				} else if (owner.paused && owner.playerController != null
						&& owner.playerController.mediaPlayer != null) {
					owner.paused = false;
					owner.playPauseButton.setImageResource(R.drawable.ic_media_pause);
					owner.playerController.resume();
				} else {
					owner.paused = false;
					owner.uiHandler.sendEmptyMessage(990);
				}
			} else {
				owner.uiHandler.sendEmptyMessage(990);
			}
		} catch (Exception e) {
			// Any failure tears the controller down, so the next tap finds it null and posts 990.
			try {
				owner.playerController.release();
				owner.playerController.mediaPlayer = null;
				owner.playerController = null;
			} catch (Exception e1) {
			}
		}
	}
}
