/*
 * Opens the user-info screen with the entry animation when UserCenterNew has a currentUser, and
 * otherwise starts login through ImageFileHelper. The check is made on each click, so it follows
 * the latest currentUser.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.util.ImageFileHelper;

// 用户信息区
class UserCenterInfoClickListener implements View.OnClickListener {
    final UserCenterNew center;

    UserCenterInfoClickListener(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void onClick(View v) {

        if (center.currentUser != null) {
            center.startActivity(new Intent(center,
                    ActivityUserInfo.class));
            center.onStartAnim();
        } else {

            ImageFileHelper.startLoginActivity(center);
        }
    }
}
