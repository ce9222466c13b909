/*
 * Handles a pick in the times dialog. The chosen index maps through timesValues to a repeat count,
 * which is saved and shown in the times label.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;

class RecitePlayTimesDialogListener implements DialogInterface.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayTimesDialogListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The audio click listener reads word_times as its repeat count, defaulting to 1.
        PrefsHelper.putIntPref("word_times", play.timesValues[which]);
        play.timesText.setText(String.format(ResourceHelper.getString(R.string.word_read_times_int), Integer.valueOf(play.timesValues[which])));
        dialog.dismiss();
    }
}
