/*
 * Forwards a back-button click to the DailyMeiwen screen's onBackClick.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class MeiwenBackClickListener implements View.OnClickListener {

    final DailyMeiwen meiwen;

    MeiwenBackClickListener(final DailyMeiwen dailyMeiwen) {
        meiwen = dailyMeiwen;
    }

    public void onClick(View view) {
        meiwen.onBackClick();
    }
}
