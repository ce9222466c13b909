/*
 * Plays the Slidetop effect on the layout given at construction whenever the dialog is shown.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

class WordSelectDbShowListener implements DialogInterface.OnShowListener {

    private final WordSelectDb db;
    private final LinearLayout layout;

    WordSelectDbShowListener(WordSelectDb d, LinearLayout l) {
        db = d;
        layout = l;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        db.playEffect(layout, Effectstype.Slidetop);
    }
}
