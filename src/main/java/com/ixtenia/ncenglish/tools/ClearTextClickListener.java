/*
 * Clears the older translate screen's source text box on click; the target box keeps whatever
 * result it last showed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final TranslateActivityOld activity;

    ClearTextClickListener(TranslateActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sourceEdit.setText("");
    }
}
