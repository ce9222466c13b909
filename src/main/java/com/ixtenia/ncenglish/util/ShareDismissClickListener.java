/*
 * Click listener that closes ShareHelper's current share dialog.
 */
package com.ixtenia.ncenglish.util;

import android.view.View;

class ShareDismissClickListener implements View.OnClickListener {
    final ShareHelper helper;

    ShareDismissClickListener(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // dialog stays null until showShareDialog runs, so an earlier click does nothing.
        if (helper.dialog != null) {
            helper.dialog.dismiss();
        }
    }
}
