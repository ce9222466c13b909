/*
 * Puts the option picked in a choice dialog into the sex view. Because which indexes sexOptions
 * directly, the dialog's items must line up with that array.
 */
package com.ixtenia.ncenglish.user;

import android.content.DialogInterface;

class UserInfoChoiceClickListener implements DialogInterface.OnClickListener {
    final ActivityUserInfo infoActivity;

    UserInfoChoiceClickListener(ActivityUserInfo info) {
        this.infoActivity = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        infoActivity.sexView.setText(infoActivity.sexOptions[which]);
    }
}
