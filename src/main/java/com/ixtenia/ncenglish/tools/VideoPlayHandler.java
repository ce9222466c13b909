/*
 * Steps video playback for VideoPlayCenter by message. Message 0 follows VideoUrlResolver, 1
 * carries a URL in msg.obj, 2 reports a failure, and 10 refreshes the grid after the list loads.
 * Cases 0 and 1 dismiss the loading dialog, silence other audio (0 releases AudioPlayerManager, 1
 * sends a play/pause key), then pick a route by network type.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.more.YKWebPlay;
import com.ixtenia.ncenglish.service.MediaControlHelper;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

class VideoPlayHandler extends Handler {

	final VideoPlayCenter center;
	
	VideoPlayHandler(VideoPlayCenter c){
		this.center = c;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:{
			center.dismissDialog();
			//解析准备好，准备播放
			try {
				// Errors from getInstance or release are ignored, so playback still proceeds.
				AudioPlayerManager audioPlayer = AudioPlayerManager.getInstance();
				if(audioPlayer!=null){
					audioPlayer.release();
				}
				
			} catch (Exception e) {
			}
			boolean to_web = false;
			String url = "";
			// When videoUrl fails isNotEmpty, playback falls back to the YKWebPlay page instead of
			// a direct stream.
			if(CommonUtils.isNotEmpty(center.videoUrl)){
				url = center.videoUrl;
			}else{
				to_web = true;
			}
			
			if(to_web){
				//播放优酷
				center.startActivity(new Intent(center,YKWebPlay.class).putExtra("title", center.videoCode).putExtra("pathUrl", center.videoTitle));
				center.onStartAnim();
			}else{				
				//播放百度视频
				//判断当前网络状态
				int net_status = NetworkUtil.getNetworkType(center);
				// Network type 1 plays at once, type 2 first asks for confirmation in
				// showWIFIDialog, and any other value shows the no-network tip.
				if(net_status == 1){				
					center.startBaiduVideo(url);
				}else if(net_status == 2){
					
					//弹出确认框，点击继续才往下走
					center.showWIFIDialog(url);
				}else{
					center.showBigTips(R.drawable.tips_warning, R.string.tip_network_unavailable);
				}
			}
			
		}
			break;
		case 1:{
			center.dismissDialog();
			
			try {
				MediaControlHelper mh = new MediaControlHelper(center);
				mh.sendPlayPauseKey();
				
			} catch (Exception e) {
			}
			
			
			// msg.obj must be a String; any other type throws ClassCastException here.
			String url = (String) msg.obj;
			
			//判断当前网络状态
			int net_status = NetworkUtil.getNetworkType(center);
			if(net_status == 1){				
				center.startBaiduVideo(url);
			}else if(net_status == 2){
				
				//弹出确认框，点击继续才往下走
				center.showWIFIDialog(url);
			}else{
				center.showBigTips(R.drawable.tips_warning, R.string.tip_network_unavailable);
			}
		}
			break;
		case 2:
			center.dismissDialog();
			center.showToast(R.string.video_play_failed);
			break;
		case 10:
			//列表数据准备好了，刷新列表
			center.dismissDialog();
			// gridAdapter must already be set when message 10 arrives.
			center.gridAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	
}
