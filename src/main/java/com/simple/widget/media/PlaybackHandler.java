/*
 * Handles message 1, which is posted after each playback completion, and replays the clip from the
 * start while the decremented repeatCount is still at least one.
 */
package com.simple.widget.media;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler extends Handler {
	final PronunciationPlayer player;

	PlaybackHandler(PronunciationPlayer result) {
		player = result;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			try {
				// With repeatCount 3 the clip plays three times: the completions leave 2, 1, then
				// 0, and the last one ends the loop.
				player.repeatCount--;
				if (player.repeatCount >= 1) {
					player.player.seekTo(0);
					player.player.start();
				}
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
