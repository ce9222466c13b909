/*
 * Switches to TranslateActivityOld: starts it, plays the start animation, and finishes this screen
 * so back does not return here.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class TranslateOldActivityClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    TranslateOldActivityClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, TranslateActivityOld.class));
        this.activity.onStartAnim();
        this.activity.finish();
    }
}
