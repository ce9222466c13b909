package com.simple.widget.media;

/**
 * 播放标记
 */
interface PlayerMarker {
	
}
