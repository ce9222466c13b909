/*
 * Callback that PlaybackListeners invokes with the new play-state flag.
 */
package com.ixtenia.ncenglish.service;

public interface PlayStateListener {
	public void onPlayStateChanged(boolean playstate);
}
