/*
 * Sends a click on the user center's back control to UserCenterNew.onBackClick.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class UserCenterBackClickListener implements View.OnClickListener {
    final UserCenterNew center;

    UserCenterBackClickListener(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void onClick(View v) {
        center.onBackClick();
    }
}
