/*
 * Calls toggleSoftInput with false on every touch. It returns false, so the list still handles
 * scrolling and clicks itself.
 */
package com.ixtenia.ncenglish.tools;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 用户触摸列表时收起软键盘
 */
class KeyboardTouchListener implements View.OnTouchListener {
    final RabotsChat chat;

    KeyboardTouchListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CommonUtils.toggleSoftInput(chat, false);
        return false;
    }
}
