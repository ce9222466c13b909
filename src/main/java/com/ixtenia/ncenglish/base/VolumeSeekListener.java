/*
 * Applies only touch-driven progress as the new volume, so the initial setProgress in onCreate
 * does not write the volume back.
 */
package com.ixtenia.ncenglish.base;

import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VolumeDialog dialog;

	VolumeSeekListener(VolumeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromTouch) {
		if (fromTouch) {
			dialog.setVolume(progress);
		}

	}
}
