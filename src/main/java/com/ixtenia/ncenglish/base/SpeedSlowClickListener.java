/*
 * Slow preset: moves the speed bar to step 0 and reports 0.3x, matching the (step + 3) / 10
 * mapping.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class SpeedSlowClickListener implements View.OnClickListener {
    final PlaySpeedDialog dialog;

    SpeedSlowClickListener(PlaySpeedDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.speedSeekBar.setProgress(0);
        dialog.setSpeedValue(0.3f);
    }
}
