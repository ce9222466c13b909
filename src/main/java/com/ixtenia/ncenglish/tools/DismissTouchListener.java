/*
 * Closes the chat screen's popup on any touch. It returns false, so the touch still reaches the
 * view's own handling.
 */
package com.ixtenia.ncenglish.tools;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final RabotsChat chat;

    DismissTouchListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (chat.popupWindow != null) chat.popupWindow.dismiss();
        } catch (Exception ignored) {
        }
        return false;
    }
}
