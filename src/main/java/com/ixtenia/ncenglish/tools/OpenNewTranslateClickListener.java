/*
 * Switches from the older translate screen to TranslateActivity: starts it, runs the activity's
 * onStartAnim, then finishes the older screen so it leaves the back stack.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class OpenNewTranslateClickListener implements View.OnClickListener {

    final TranslateActivityOld activity;

    OpenNewTranslateClickListener(TranslateActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TranslateActivity.class));
        activity.onStartAnim();
        activity.finish();
    }
}
