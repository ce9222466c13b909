package com.ixtenia.ncenglish.speak;

import com.simple.widget.media.ProgressListener;

/**
 * Playback of the other side's sentence: progress on its ring; when it ends (or, for the
 * opponent's whole recording, leaves the sentence's range) the user records the next sentence.
 */
class PlayerListener implements ProgressListener {
	final SpeakPK owner;

	PlayerListener(SpeakPK owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(int duration, int current) {
		com.ixtenia.ncenglish.widget.CircleProgress ring = owner.mode == 1 ? owner.opponentProgress : owner.playAvatar;
		ring.setPlaying(true);
		ring.setMax(duration);
		ring.setProgress(current);
		if (owner.mode == 1 && owner.hasRemoteAudio && !owner.playingRemote && owner.isOutOfRange(current, duration)) {
			finished();
		}
	}

	@Override
	public void onLoopChanged(boolean loop) {
		finished();
	}

	void finished() {
		owner.stopPlayback();
		(owner.mode == 1 ? owner.opponentProgress : owner.playAvatar).setPlaying(false);
		if (!owner.interrupted) {
			owner.onRecordFinished(2);
		}
	}
}
