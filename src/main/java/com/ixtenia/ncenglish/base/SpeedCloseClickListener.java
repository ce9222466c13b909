/*
 * Close-button handler for the speed dialog: it passes 81.0 to the speed listener when one is set,
 * then dismisses the dialog.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

class SpeedCloseClickListener implements View.OnClickListener {
    final PlaySpeedDialog dialog;

    SpeedCloseClickListener(PlaySpeedDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (dialog.speedListener != null) {
            dialog.speedListener.onSpeedChanged(81.0f);
        }
        dialog.dismiss();
    }
}
