/*
 * Handles the two buttons of the login activity's dialog: cancel closes the activity, and confirm
 * either opens the user center first or just closes it.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;

import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

class LoginDialogClickListener implements DialogClickListener {
    final LoginActivity activity;

    LoginDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.finish();
    }

    @Override
    public void confirm(String input) {
        // comeType 1 sends the user on to UserCenterNew with the entry animation before finishing.
        // Any other value only finishes, and the dialog input is ignored.
        if (activity.comeType == 1) {
            Intent intent = new Intent();
            intent.setClass(activity, UserCenterNew.class);
            activity.startActivity(intent);
            activity.onStartAnim();
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
