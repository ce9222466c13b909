package com.ixtenia.ncenglish.util.alert;

import android.media.AudioManager;

/** Pauses the ringing while another app holds the audio focus, resumes when it comes back. */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final AlarmKlaxon owner;

	AudioFocusListener(AlarmKlaxon owner) {
		this.owner = owner;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		if (owner.mediaPlayer == null || !owner.playing) {
			return;
		}
		if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			owner.mediaPlayer.start();
		} else if (owner.mediaPlayer.isPlaying()) {
			owner.mediaPlayer.pause();
		}
	}
}
