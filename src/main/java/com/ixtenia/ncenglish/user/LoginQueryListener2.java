/*
 * Receives the result of a user lookup started by LoginActivity. A found user is cached in
 * preferences, and the login then ends the same way as the login dialog's confirm. When nothing is
 * found, all the original arguments go to registerUser so the account is created instead. Both the
 * error path and the found path dismiss the progress dialog and clear loggingIn.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

import java.util.List;

class LoginQueryListener2 extends FindListener<MyUser> {
    final LoginActivity activity;
    private final String userName;
    private final String password;
    private final String phone;
    private final int loginType;
    private final String token;
    /**
     * Held only so it can be passed unchanged to registerUser when the lookup returns nothing.
     */
    private final int retryFlag;

    LoginQueryListener2(LoginActivity activity, String userName, String password, String phone, int loginType, String token, int retryFlag) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.loginType = loginType;
        this.token = token;
        this.retryFlag = retryFlag;
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.dismissDialog();
        activity.loggingIn = false;
        NoticeToastHelper.showNotice(activity, R.string.toast_login_failed);
    }

    @Override
    public void onSuccess(List<MyUser> myUsers) {
        // Only the first match is used, and a null or empty list counts as no account.
        if (myUsers != null && myUsers.size() >= 1) {
            MyUser user = myUsers.get(0);
            ImageFileHelper.saveUserToPrefs(user);
            activity.dismissDialog();
            activity.loggingIn = false;
            NoticeToastHelper.showNotice(activity,
                    R.string.toast_logged_in);
            if (activity.comeType == 1) {
                Intent intent = new Intent();
                intent.setClass(activity, UserCenterNew.class);
                activity.startActivity(intent);
                activity.onStartAnim();
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            // This branch neither dismisses the dialog nor clears loggingIn, so the attempt
            // carries on through registerUser.
            activity.registerUser(userName, password, phone, loginType, token, retryFlag);
        }
    }
}
