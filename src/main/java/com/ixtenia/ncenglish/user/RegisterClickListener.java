/*
 * Validates the registration form on click. If every check passes, it shows the loading dialog and
 * asks RegisterActivity whether the email or phone is already taken. Checks run in a fixed order,
 * and only the first failing one is reported as a notice.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Username and password are validated but not passed on, and only email and phone reach
        // checkAccountExists.
        String userName = activity.usernameInput.getText()
                .toString();
        String password = activity.passwordInput.getText()
                .toString();
        // Phone is never checked here and may be empty.
        String phone = activity.phoneInput.getText().toString();
        String email = activity.emailInput.getText().toString();

        // Email is checked first. A non-empty email must match the pattern, and an empty one is
        // rejected as required, so an email is always needed.
        if (CommonUtils.isNotEmpty(email)
                && !CommonUtils.matchesPattern(email)) {

            NoticeToastHelper.showNotice(activity,
                    R.string.toast_email_invalid);
        } else if (!CommonUtils.isNotEmpty(email)) {

            NoticeToastHelper.showNotice(activity,
                    R.string.toast_email_is_required);
        } else if (!CommonUtils.isNotEmpty(userName)) {

            NoticeToastHelper.showNotice(activity,
                    R.string.toast_userName_required);
        } else if (CommonUtils.isNotEmpty(userName)
                && userName.trim().length() < 6) {
            NoticeToastHelper.showNotice(activity,
                    R.string.toast_username_too_short);
        } else if (!CommonUtils.isNotEmpty(password)) {

            NoticeToastHelper.showNotice(activity,
                    R.string.toast_password_required);
        } else if (CommonUtils.isNotEmpty(password)
                && password.trim().length() < 6) {
            NoticeToastHelper.showNotice(activity,
                    R.string.toast_password_too_short);
        } else {

            // The dialog shown here is left to the check and save listeners to dismiss.
            activity.showLoadDialog();
            // 初始化Bmob的时候，我们需要传入参数中加入上下文环境以及applicationId
            Bmob.initialize(activity, "YOUR_BMOB_APP_ID");
            if (CommonUtils.isNotEmpty(email)) {
                activity.checkAccountExists(email, phone);
            } else {
                activity.checkAccountExists("", phone);
            }
        }
    }
}
