/*
 * Applies the target language picked in the dialog built by EngineChooserClickListener: stores the
 * index on the activity, shows its name and saves it under the "translate" preference.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.PrefsHelper;

class EngineChoiceListener implements DialogInterface.OnClickListener {

    final EngineChooserClickListener owner;

    EngineChoiceListener(EngineChooserClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is an index into TranslateService.langNames, because the dialog's items are that
        // same array.
        owner.activity.langIndex = which;
        owner.activity.targetLangView.setText(TranslateService.langNames[which]);
        PrefsHelper.putIntPref("translate", which);
    }
}
