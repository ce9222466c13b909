/*
 * On click, cancels the optional message dialog first, then passes the stored video URL to the
 * owner's startBaiduVideo.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class BaiduVideoClickListener implements View.OnClickListener {
	final ThemedActivity owner;
	
	private final MessageDialog cancelable;
	private final String videoUrl;
	
	BaiduVideoClickListener(ThemedActivity activity,MessageDialog cancelable,String videoUrl) {
		this.owner = activity;
		this.cancelable = cancelable;
		this.videoUrl = videoUrl;
	}
	
	@Override
	public void onClick(View v) {
		// A null dialog is allowed; the video still starts.
		if (cancelable != null) {
			cancelable.cancel();
		}
		owner.startBaiduVideo(videoUrl);
	}
}
