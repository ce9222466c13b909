/*
 * On any media player error, calls the owner's stop() and then stopSelf() to end AlarmKlaxon.
 * Returning true marks the error as handled.
 */
package com.ixtenia.ncenglish.util.alert;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final AlarmKlaxon owner;

	PlayerErrorListener(AlarmKlaxon owner) {
		this.owner = owner;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		owner.stop();
		owner.stopSelf();
		return true;
	}
}
