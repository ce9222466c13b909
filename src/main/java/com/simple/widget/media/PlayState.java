package com.simple.widget.media;

/**
 * 播放状态
 */
public enum PlayState {
    /**播放*/
    PLAYING,
    /**暂停*/
    PAUSED,
    /**停止*/
    STOPPED
}
