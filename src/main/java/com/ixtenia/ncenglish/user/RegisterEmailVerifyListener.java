/*
 * Shows a toast on the register activity, reached through the creating RegisterSaveListener, when
 * the verification email request succeeds. A failure is silent.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.EmailVerifyListener;

class RegisterEmailVerifyListener implements EmailVerifyListener {
    final RegisterSaveListener saveListener;

    RegisterEmailVerifyListener(RegisterSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    @Override
    public void onSuccess() {
        saveListener.activity.showToast("验证邮件已经发送到您的邮箱,记得点击确认！");
    }
}
