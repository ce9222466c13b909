/*
 * Opens a list dialog of TranslateService.langNames on click; EngineChoiceListener receives the
 * tapped index and applies it through this listener's activity field.
 */
package com.ixtenia.ncenglish.tools;

import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.ncenglish.data.TranslateService;

class EngineChooserClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    EngineChooserClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setItems(TranslateService.langNames, new EngineChoiceListener(this)).create().show();
    }
}
