/*
 * Fast preset: moves the speed bar to its last step, 17, and reports 2.0x through the dialog.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class SpeedFastClickListener implements View.OnClickListener {
    final PlaySpeedDialog dialog;

    SpeedFastClickListener(PlaySpeedDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.speedSeekBar.setProgress(17);
        dialog.setSpeedValue(2.0f);
    }
}
