/*
 * Shares the activity's lastWord through the system share chooser as plain text, with a fixed
 * subject string, after closing the word popup.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;

class ShareTextClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    ShareTextClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.wordPopup != null) {
            activity.wordPopup.dismiss();
        }

        // Any exception while building or starting the chooser is swallowed, and no message is
        // shown.
        try {
            // A null or empty lastWord does nothing apart from closing the popup.
            if (activity.lastWord != null && activity.lastWord.length() >= 1) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, ResourceHelper.getString(R.string.share_fix_msg));
                intent.putExtra(Intent.EXTRA_TEXT, activity.lastWord);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(intent, ResourceHelper.getString(R.string.select_share)));
            }
        } catch (Exception e) {

        }
    }
}
