/*
 * Plays one word's pronunciation online when its view is clicked, using a player shared through
 * the activity.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.bean.WordUserLearn;

class PlaySoundClickListener implements View.OnClickListener {
	final LockScreeMain activity;

	private final WordUserLearn learn;

	PlaySoundClickListener(LockScreeMain activity,WordUserLearn learn) {
		this.activity = activity;
		this.learn = learn;
	}

	@Override
	public void onClick(View v) {
		try {
			// The player is fetched and its TTS initialised only on first use, then kept on the
			// activity for later clicks. Any exception ends the click without sound or error.
			if (this.activity.soundPlayer == null) {
				this.activity.soundPlayer = PronunciationPlayer
						.getInstance();
				this.activity.soundPlayer.initTts(
						this.activity, "");
			}
			this.activity.soundPlayer.playWordOnline(this.learn.getWord(),
					"2", true);
		} catch (Exception e) {
			return;
		}
	}
}
