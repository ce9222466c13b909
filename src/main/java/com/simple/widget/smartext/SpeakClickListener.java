/*
 * Click listener that pronounces service.currentWord, fetching and initialising the player if the
 * service has none yet. Words of only ASCII letters and apostrophes go to playWordOnline, and any
 * other text to playWordWithAccent. Errors are printed and ignored.
 */
package com.simple.widget.smartext;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class SpeakClickListener implements View.OnClickListener {

	final ClipbardService service;

	SpeakClickListener(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		try {
			if (service.player == null) {
				service.player = PronunciationPlayer.getInstance();
				service.player.initTts(service, "");
			}

			if (service.matchesPattern("^[A-Za-z']+$", service.currentWord)) {
				service.player.playWordOnline(service.currentWord, "2", true);
			} else {
				service.player.playWordWithAccent(service.currentWord, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
