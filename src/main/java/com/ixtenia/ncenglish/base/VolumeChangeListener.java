/*
 * Callback through which the volume dialog reports the music-stream volume the user set.
 */
package com.ixtenia.ncenglish.base;

public interface VolumeChangeListener {
    public void onVolumeChanged(int volume);
}
