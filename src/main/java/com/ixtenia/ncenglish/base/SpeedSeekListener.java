/*
 * Turns a user-made step into a speed of (step + 3) / 10, so step 12 gives 1.5x, and passes it to
 * the dialog. Progress set in code, as the presets do, is ignored, so those speeds are not
 * reported a second time.
 */
package com.ixtenia.ncenglish.base;

import android.widget.SeekBar;

class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlaySpeedDialog dialog;

    SpeedSeekListener(PlaySpeedDialog dialog) {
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
            float speed = (progress + 3) / 10f;
            dialog.setSpeedValue(speed);
        }
    }
}
