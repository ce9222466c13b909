/*
 * Opens the PunchCard screen from the user center on click and then plays the center's entry
 * animation, with no login check.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

class UserCenterPunchClickListener implements View.OnClickListener {
    final UserCenterNew center;

    UserCenterPunchClickListener(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void onClick(View v) {
        center.startActivity(new Intent(center, PunchCard.class));
        center.onStartAnim();
    }
}
