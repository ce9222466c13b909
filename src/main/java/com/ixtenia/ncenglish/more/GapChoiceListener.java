/*
 * Handles a tap in the recite gap dialog: stores the matching number as the int preference
 * "recite_gaps", shows its label on the activity and closes the dialog.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * the listener of recite gap choice item
 */
class GapChoiceListener implements DialogInterface.OnClickListener
{
    final ActivityLearnModel activity;

    GapChoiceListener(ActivityLearnModel activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The tapped index reads two parallel arrays: gapValues gives the stored number and
        // gapOptions the label, so both need the same order and length.
        PrefsHelper.putIntPref("recite_gaps", activity.gapValues[which]);
        activity.reciteGapText.setText(activity.gapOptions[which]);
        dialog.dismiss();
    }
}
