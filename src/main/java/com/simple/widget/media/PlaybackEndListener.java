package com.simple.widget.media;

/**
 * 播放结束时调用
 */
public interface PlaybackEndListener {
    /**播放完成*/
    void onPlaybackCompleted();
}
