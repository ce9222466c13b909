/*
 * An empty onClick, so a view using this listener reacts to nothing.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class UserCenterEmptyClickListener implements View.OnClickListener {
    final UserCenterNew center;

    UserCenterEmptyClickListener(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void onClick(View v) {

    }
}
