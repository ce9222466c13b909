/*
 * When playback of the recorded voice stops, sends message 50 to the publish screen's handler,
 * which marks playback finished. The start callback is ignored.
 */
package com.ixtenia.ncenglish.user;

import com.simple.widget.media.StartStopListener;

class ChatVoicePlayListener implements StartStopListener {

	final ChatInfoPublish activity;
	
	ChatVoicePlayListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public void starPlay() {

	}
	
	@Override
	public void stopPlay() {
		activity.handler.sendEmptyMessage(50);// 播放回调
	}
}
