/*
 * Show listener for PlaySpeedDialog: it makes the root layout visible and plays the entry effect,
 * choosing and storing a slide-from-top effect when none was set.
 */
package com.ixtenia.ncenglish.base;

import android.content.DialogInterface;
import android.view.View;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

class SpeedShowListener implements DialogInterface.OnShowListener {
    final PlaySpeedDialog dialog;

    SpeedShowListener(PlaySpeedDialog dialog) {
        this.dialog = dialog;
    }

    public void onShow(DialogInterface dialog) {
        this.dialog.rootLayout.setVisibility(View.VISIBLE);
        if (this.dialog.showEffect == null) {
            this.dialog.showEffect = Effectstype.Slidetop;
        }
        this.dialog.playEffect(this.dialog.showEffect);
    }
}
