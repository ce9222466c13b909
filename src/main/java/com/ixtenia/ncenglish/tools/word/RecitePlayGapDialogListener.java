/*
 * Handles a pick in the gap dialog. The chosen index maps through gapValues to a number of
 * seconds, which is saved to preferences, kept as milliseconds and shown in the gap label.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;

class RecitePlayGapDialogListener implements DialogInterface.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayGapDialogListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsHelper.putIntPref("word_gaps", play.gapValues[which]);//单词时间
        // For example, gapValues[which] of 3 gives a gapMillis of 3000.
        play.gapMillis = play.gapValues[which] * 1000;
        play.gapsText.setText(String.format(ResourceHelper.getString(R.string.word_read_gaps_int), Integer.valueOf(play.gapValues[which])));//*秒
        dialog.dismiss();
    }
}
