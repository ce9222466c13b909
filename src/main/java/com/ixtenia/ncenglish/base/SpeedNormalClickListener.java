/*
 * Normal preset: moves the speed bar to step 7 and reports 1.0x through the dialog.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class SpeedNormalClickListener implements View.OnClickListener {
    final PlaySpeedDialog dialog;

    SpeedNormalClickListener(PlaySpeedDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.speedSeekBar.setProgress(7);
        dialog.setSpeedValue(1.0f);
    }
}
