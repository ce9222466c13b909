/*
 * Opens RecordActivity from the user center on click, then plays the center's entry animation,
 * with no login check.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.RecordActivity;

class UserCenterRecordClickListener implements View.OnClickListener {
    final UserCenterNew center;

    UserCenterRecordClickListener(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void onClick(View v) {
        center.startActivity(new Intent(center, RecordActivity.class));
        center.onStartAnim();
    }
}
