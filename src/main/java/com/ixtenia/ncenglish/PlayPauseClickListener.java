/*
 * Toggles audio between play and pause, and fetches the audio first when it is missing. The state
 * lives in the screen's paused flag and playerController, and the button icon is changed to match
 * each change of state.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.NetworkUtil;

import java.io.File;

class PlayPauseClickListener implements View.OnClickListener {
	
	final NewsContent content;

	PlayPauseClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {
		try {
			// 没有文件 并且无法连接网络 提示连接网络
			File file = new File(content.mp3Path);
			// A file under 500 bytes counts as missing. With a network, the fetch starts through
			// message 3, which plays the audio once it is ready; without one, a tip is shown.
			if (!file.exists() || file.length() < 500) {
				if (!NetworkUtil.isNetworkAvailable(content)) {
					content.showBigTips(R.drawable.status_warn,R.string.play_need_network);
				} else {
					content.handler.sendEmptyMessage(3);
				}
				return;
			}
			if (content.playerController != null) {
				// Pausing stores the playback position in currentPosition.
				if (!content.paused && content.playerController.mediaPlayer.isPlaying()) {  
					content.paused = true;
					content.playerController.pause();
					content.currentPosition = content.playerController.mediaPlayer.getCurrentPosition();
					content.playPauseButton
							.setImageResource(R.drawable.btn_play);
				} else if (content.paused && content.playerController!=null && content.playerController.mediaPlayer != null) {
					content.paused = false;
					content.playPauseButton
							.setImageResource(R.drawable.btn_pause);
					content.playerController.resume();
				} else {
					// A controller that is neither playing nor paused starts fresh playback
					// through message 990.
					content.paused = false;
					content.handler.sendEmptyMessage(990);
				}
			} else {
				content.handler.sendEmptyMessage(990);
			}
		} catch (Exception e) {
			// Any failure releases and discards the player, so the next tap rebuilds it through
			// message 990.
			try {
			    content.playerController.release();
				content.playerController.mediaPlayer = null;
				content.playerController = null;
			} catch (Exception ex) {
			}
		}
	}
}
