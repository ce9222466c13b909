/*
 * Callback that PlaybackListeners invokes with a force flag, position and duration.
 */
package com.ixtenia.ncenglish.service;

public interface ProgressListener {
	public void onProgressChanged(boolean changeMode, int position, int duration);
}
