/*
 * Decides after the duplicate-account query whether registration may continue. An error or any
 * match stops with a notice and dismisses the dialog. No match calls register while the dialog
 * stays open.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

import java.util.List;

class RegisterEmailCheckListener extends FindListener<MyUser> {
    final RegisterActivity activity;

    RegisterEmailCheckListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.dismissDialog();
        NoticeToastHelper.showNotice(activity,
                R.string.network_unreachable);
    }

    @Override
    public void onSuccess(List<MyUser> myUsers) {

        // A null list is treated like no match, so register also runs then.
        if (myUsers != null && myUsers.size() >= 1) {
            activity.dismissDialog();
            activity.showToast("邮箱或手机号码已经存在!");

            return;
        }

        activity.register();
    }
}
