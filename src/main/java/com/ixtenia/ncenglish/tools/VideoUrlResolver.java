/*
 * Resolves the direct URL for videoTitle with YoukuVideoParser, then sends message 0 on success or
 * exception, so the handler decides how to play either way.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.util.YoukuVideoParser;

class VideoUrlResolver implements Runnable {

	final VideoPlayCenter center;
	
	VideoUrlResolver(VideoPlayCenter c){
		this.center = c;
	}
	
	@Override
	public void run() {
		YoukuVideoParser parser = new YoukuVideoParser();
		try {
			center.videoUrl = parser.getVideoUrl(center.videoTitle);
			center.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			center.handler.sendEmptyMessage(0);
		}
	}

}
