/*
 * Receives SimpleMediaPlayer events: starPlay after a clip starts and stopPlay after the player is
 * released.
 */
package com.simple.widget.media;

/**
 * 播放开始与停止的监听
 */
public interface StartStopListener {
    void starPlay();
    void stopPlay();
}
