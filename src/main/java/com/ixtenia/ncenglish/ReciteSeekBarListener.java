/*
 * When the user lets go of the seek bar, it maps progressBar2's progress to a sentence with
 * findLrcIndex and plays that sentence. Changes made while dragging are ignored.
 */
package com.ixtenia.ncenglish;

import android.widget.SeekBar;

class ReciteSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ModelReciteRead host;

	ReciteSeekBarListener(ModelReciteRead owner) {
		this.host = owner;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		this.host.playSentence(this.host.findLrcIndex(this.host.progressBar2.getProgress()));
	}
}
