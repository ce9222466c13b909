/*
 * Handles a tap in the language dialog and updates the label on the activity for every choice.
 * Index 0 turns automatic language on, index 1 stores "cn" and any other index stores "tw". Each
 * choice also passes the index to applyLanguage.
 */
package com.ixtenia.ncenglish.more;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * the listener of language choice item
 */
class LanguageChoiceListener implements DialogInterface.OnClickListener
{
    final ActivityLearnModel activity;

    LanguageChoiceListener(ActivityLearnModel activity)
    {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.languageText.setText(activity.languageOptions[which]);
        // Automatic mode only closes the dialog, while both fixed languages clear "language_auto"
        // and recreate the activity after the dialog is dismissed.
        if (which == 0)
        {
            PrefsHelper.putBooleanPref("language_auto", true);
            activity.setAutoLanguage();
            activity.applyLanguage(which, 0);
            dialog.dismiss();
        }
        else if (which == 1)
        {
            PrefsHelper.putStringPref("language", "cn");
            activity.applyLanguage(which, 1);
            PrefsHelper.putBooleanPref("language_auto", false);
            dialog.dismiss();
            CommonUtils.recreateActivity(activity);
        }
        else
        {
            PrefsHelper.putStringPref("language", "tw");
            activity.applyLanguage(which, 1);
            PrefsHelper.putBooleanPref("language_auto", false);
            dialog.dismiss();
            CommonUtils.recreateActivity(activity);
        }
    }
}
