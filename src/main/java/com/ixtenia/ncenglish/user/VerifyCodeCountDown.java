/*
 * Runs the countdown on LoginActivity's send-code button. Each tick disables the button and shows
 * the whole seconds left, and at the end it becomes clickable again with its label restored.
 */
package com.ixtenia.ncenglish.user;

import android.os.CountDownTimer;

class VerifyCodeCountDown extends CountDownTimer {
    final LoginActivity activity;

    public VerifyCodeCountDown(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setClickable(false);
        // Integer division drops the fraction, so 59500 ms shows 59.
        activity.sendCodeButton.setText(activity.tran2("  " + (millisUntilFinished / 1000) + "秒  "));
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setText(activity.tran2("获取验证码"));
    }
}
