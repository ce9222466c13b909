/*
 * Completes the save of a newly created user during login. Failure shows a network-unreachable
 * notice. Success caches the saved user in preferences and shows the register-success view. Both
 * paths dismiss the progress dialog and clear loggingIn so a new attempt may start.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

class LoginSaveListener extends SaveListener {
    final LoginActivity activity;
    private final MyUser savedUser;

    LoginSaveListener(LoginActivity activity, MyUser user) {
        this.activity = activity;
        this.savedUser = user;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.dismissDialog();

        activity.loggingIn = false;

        NoticeToastHelper.showNotice(activity,
                R.string.network_unreachable);
    }

    @Override
    public void onSuccess() {
        activity.dismissDialog();

        // Stores the object given at construction, not one returned by the save.
        ImageFileHelper.saveUserToPrefs(savedUser);
        activity.loggingIn = false;
        activity.showRegisterSuccess();
    }
}
