/*
 * Finishes text-to-speech setup when the engine reports back. On success it selects US English. If
 * that language is missing or unsupported, or if init failed, it shuts the engine down and clears
 * tts, so speakText falls back to a notice.
 */
package com.simple.widget.media;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
	final PronunciationPlayer player;

	TtsInitListener(PronunciationPlayer result) {
		player = result;
	}

	@Override
	public void onInit(int status) {
		try {
			if (status == TextToSpeech.SUCCESS && player.tts != null) {
				int result = player.tts.setLanguage(Locale.US);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					player.tts.shutdown();
					player.tts = null;
				}
			} else {
				if (player.tts != null) {
					player.tts.shutdown();
					player.tts = null;
				}
			}
		} catch (Exception e) {
		}
	}
}
