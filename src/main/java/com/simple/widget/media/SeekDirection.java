/*
 * Direction argument taken by AudioPlayerController.seek.
 */
package com.simple.widget.media;

public enum SeekDirection {
    /**快进*/
    FORWARD,
    /**后退*/
    BACKWARD;
}
