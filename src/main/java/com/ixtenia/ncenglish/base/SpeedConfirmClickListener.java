/*
 * Confirm handler for the speed dialog. It saves the activity's current playSpeed under
 * "play_speed", shows the saved value on the speed button if there is one, and calls
 * onSpeedIndexChanged(2). It then dismisses the dialog and shows a toast, so playSpeed must
 * already hold the chosen speed when the button is clicked.
 */
package com.ixtenia.ncenglish.base;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class SpeedConfirmClickListener implements View.OnClickListener {
    final LrcPlayerActivity activity;
    private final PlaySpeedDialog speedDialog;

    SpeedConfirmClickListener(LrcPlayerActivity activity, PlaySpeedDialog speedDialog) {
        this.activity = activity;
        this.speedDialog = speedDialog;
    }

    public void onClick(View v) {
        PrefsHelper.putFloatPref("play_speed", activity.playSpeed);
        if (activity.speedButton != null) {
            activity.speedButton.gridText(PrefsHelper.getFloatPref(
                    "play_speed", 1.0f) + "X");
        }
        PrefsHelper
                .putFloatPref("play_speed", activity.playSpeed);
        activity.onSpeedIndexChanged(2);
        speedDialog.dismiss();
        activity.showToast("当前语速为:" + activity.playSpeed + "X");
    }
}
