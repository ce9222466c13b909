/*
 * When its dialog is dismissed, cancels the download and resets the download button, if one has
 * been created.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

class WordSelectDbDismissListener implements DialogInterface.OnDismissListener {

    private final WordSelectDb db;

    WordSelectDbDismissListener(WordSelectDb d) {
        db = d;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        db.cancelDownload();
        if (db.downloadButton != null) {
            db.downloadButton.reset();
        }
    }
}
