package com.ixtenia.ncenglish.speak;

import android.widget.TextView;

import com.simple.widget.media.ProgressListener;
import com.ixtenia.ncenglish.widget.CircleProgress;

/**
 * Progress of a word recording on its row's ring; the ring stops when the recording ends.
 */
class WordAudioCallback implements ProgressListener {
	final SpeakWordList owner;
	final CircleProgress progress;
	final TextView title;
	final int position;

	WordAudioCallback(SpeakWordList owner, CircleProgress progress, TextView title, int position) {
		this.owner = owner;
		this.progress = progress;
		this.title = title;
		this.position = position;
	}

	@Override
	public void onProgress(int duration, int current) {
		progress.setMax(duration);
		progress.setProgress(current);
	}

	@Override
	public void onLoopChanged(boolean loop) {
		progress.setPlaying(false);
	}
}
