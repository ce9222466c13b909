/*
 * Opens the WordBook screen from the user center's tabs on click, then calls onStartAnim. It needs
 * no user and passes no extras.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.tools.word.WordBook;

// 各个选项卡
class UserCenterWordBookClickListener implements View.OnClickListener {
    final UserCenterNew center;

    UserCenterWordBookClickListener(UserCenterNew ucn) {
        this.center = ucn;
    }

    @Override
    public void onClick(View v) {
        center.startActivity(new Intent(center, WordBook.class));
        center.onStartAnim();
    }
}
