/*
 * Handles a tap in the review times dialog by storing levelValues[which] as the int preference
 * "word_times". It then shows that number through the music_times format string and closes the
 * dialog.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;

/**
 * the listener of review times choice item
 */
class WordTimesChoiceListener implements DialogInterface.OnClickListener
{

    final ActivityLearnModel activity;

    WordTimesChoiceListener(ActivityLearnModel activity)
    {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        PrefsHelper.putIntPref("word_times", activity.levelValues[which]);

        // The label is built from the numeric value, not from an option string, so the music_times
        // resource needs a placeholder that accepts an int.
        activity.wordTimesText.setText(String.format(ResourceHelper.getString(R.string.music_times),
                activity.levelValues[which]));

        dialog.dismiss();
    }
}
