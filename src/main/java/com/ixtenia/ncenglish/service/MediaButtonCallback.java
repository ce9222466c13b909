/*
 * Routes session media-button events to AudioService.handleMediaKey for the first key-down of each
 * press. Key-ups, repeats and intents without a key event go to the default session handling.
 */
package com.ixtenia.ncenglish.service;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

class MediaButtonCallback extends MediaSessionCompat.Callback {
	
	final AudioService service;
	
	MediaButtonCallback(AudioService service){
		this.service = service;
	}

	@Override
	public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
		boolean result = false;
		final KeyEvent event = (KeyEvent) mediaButtonEvent
				.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			int code = event.getKeyCode();
			// The flag returned by handleMediaKey tells the session whether the key was consumed,
			// so unknown codes are reported as not handled.
			result = this.service.handleMediaKey(code);

		} else {
			result = super.onMediaButtonEvent(mediaButtonEvent);
		}
		return result;
	}
}
