/*
 * Copies the activity's lastWord to the clipboard on click, closing the word popup first and
 * reporting success or failure with a toast.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class CopyClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    CopyClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // The popup is closed before copying so it is gone whichever toast follows; a null popup
        // is skipped.
        if (activity.wordPopup != null) {
            activity.wordPopup.dismiss();
        }

        // Any exception from the copy is logged and shown as the copy_fail toast rather than
        // escaping the click handler.
        try {
            CommonUtils.copyToClipboard(activity, activity.lastWord);
            activity.showToast(R.string.copy_succ);
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(R.string.copy_fail);
        }
    }
}
