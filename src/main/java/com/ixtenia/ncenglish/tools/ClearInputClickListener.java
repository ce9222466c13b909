/*
 * Empties the translate screen's input box when the bound view is clicked, leaving the
 * conversation list untouched.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    ClearInputClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputEdit.setText("");
    }
}
