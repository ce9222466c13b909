/*
 * Callback that PlaybackListeners invokes, without arguments, when the track changes.
 */
package com.ixtenia.ncenglish.service;

public interface TrackChangeListener {
	public void onTrackChanged();
}
