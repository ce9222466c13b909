/*
 * Packs each SMS SDK event into message 8 for LoginActivity's handler, with the event in arg1, the
 * result in arg2 and the data in obj.
 */
package com.ixtenia.ncenglish.user;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventListener extends EventHandler {
    final LoginActivity activity;

    SmsEventListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // 把短信事件转交给界面的Handler处理
        Message m = new Message();
        m.what = 8;
        m.arg1 = event;
        m.arg2 = result;
        m.obj = data;
        activity.handler.sendMessage(m);
    }
}
