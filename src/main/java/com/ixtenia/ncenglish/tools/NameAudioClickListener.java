/*
 * Plays the current name's audio through the activity's player, passing the English name along
 * with the audio reference.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Plays the pronunciation of the shown name.
 */
class NameAudioClickListener implements View.OnClickListener {
	final EnglishNameDetail activity;

	NameAudioClickListener(EnglishNameDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// engName is null before a load succeeds and after a failed one, so a tap then does
		// nothing.
		if (activity.engName != null) {
			activity.player.playWord(activity.engName.getAudio(), activity.engName.getName_en());
		}
	}
}
