/*
 * Links the audio player's start and stop events to FollowReadHandler. Starting clears
 * stopRequested, stores the start time in elapsedMs and posts 110 to begin ticking; stopping posts
 * 50.
 */
package com.ixtenia.ncenglish;

import com.simple.widget.media.StartStopListener;

class FollowReadPlayListener implements StartStopListener {

	final ModelFollowRead activity;

	FollowReadPlayListener(final ModelFollowRead a) {
		this.activity = a;
	}

	@Override
	public void starPlay() {
		activity.stopRequested = false;
		activity.elapsedMs = System.currentTimeMillis();
		// The bar's max is the recorded length, endTimeMs minus startTimeMs.
		activity.recordProgress.setMax((int) (activity.endTimeMs - activity.startTimeMs));
		activity.handler.sendEmptyMessage(110);
	}

	@Override
	public void stopPlay() {
		activity.handler.sendEmptyMessage(50);
	}
}
