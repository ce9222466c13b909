/*
 * Closes the popup menu if it is open, then starts the DonateAdd screen. The activity's start
 * animation runs right after startActivity.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.DonateAdd;

class TranslateDonateClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    TranslateDonateClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.popupWindow != null) {
            this.activity.popupWindow.dismiss();
        }
        this.activity.startActivity(new Intent(this.activity, DonateAdd.class));
        this.activity.onStartAnim();
    }
}
