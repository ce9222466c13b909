/*
 * Seeks the lyrics and audio when the user releases the progress bar, converting the bar's
 * progress into a sentence index with findSentenceIndex.
 */
package com.ixtenia.ncenglish;

import android.widget.SeekBar;

/**
 * 进度条滚动到某个位置
 * 
 * 
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final NewsContent content;

	ProgressSeekListener(NewsContent outer) {
		this.content = outer;
	}

	/**
	 * Changes while dragging are ignored, so a seek happens once per release.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// 更新字幕
		content.seekToSentence(content.findSentenceIndex(content.progressBar.getProgress()));
	}// end onStopTrackingTouch
}
