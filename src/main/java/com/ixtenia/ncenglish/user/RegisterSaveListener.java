/*
 * Completes account creation for RegisterActivity. Failure dismisses the dialog and shows a
 * network notice. Success caches the user in preferences, shows a registered notice, requests the
 * verification email and closes the activity.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

class RegisterSaveListener extends SaveListener {
    final RegisterActivity activity;
    private final MyUser user;

    RegisterSaveListener(RegisterActivity activity, MyUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.dismissDialog();

        NoticeToastHelper.showNotice(activity,
                R.string.network_unreachable);
    }

    @Override
    public void onSuccess() {
        activity.dismissDialog();

        ImageFileHelper.saveUserToPrefs(user);
        NoticeToastHelper.showNotice(activity, R.string.toast_registered);
        //前往邮箱验证邮件注册
        BmobUser.requestEmailVerify(activity, activity.emailInput.getText().toString().trim(), new RegisterEmailVerifyListener(this));

        activity.dismissDialog();
        activity.finish();
    }
}
