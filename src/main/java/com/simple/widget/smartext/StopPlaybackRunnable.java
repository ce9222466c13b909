/*
 * Releases the AudioPlayerManager instance when there is one. Then, even if that throws, it clears
 * ClipbardService.sleepActive and calls notifyPlayStateChanged(true) on the service's appService.
 */
package com.simple.widget.smartext;

import com.simple.widget.media.AudioPlayerManager;

class StopPlaybackRunnable implements Runnable {

	final ClipbardService service;

	StopPlaybackRunnable(ClipbardService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			AudioPlayerManager playerManager = AudioPlayerManager.getInstance();
			if (playerManager != null) {
				playerManager.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ClipbardService.sleepActive = false;
			service.appService.notifyPlayStateChanged(true);
		}
	}
}
