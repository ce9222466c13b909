/*
 * Receives AudioPlayerManager updates: duration and position on each progress tick, and the loop
 * flag after completion.
 */
package com.simple.widget.media;

/**
 * 播放进度监听
 */
public interface ProgressListener {

	void onProgress(int duration,int current);
	
	void onLoopChanged(boolean loop);
}
