/*
 * Reacts to the soft keyboard changing state. The state and height arguments are ignored, and a
 * null or empty list is skipped, so position -1 is never passed to the list view.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.SoftListenerReleaiveView;

class SoftChangeListener implements SoftListenerReleaiveView.SoftListener {
    final RabotsChat chat;

    SoftChangeListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onSoftChange(SoftListenerReleaiveView.SoftState softState, int height) {
        // 软键盘状态变化时，将ListView滚到底部，设置选中项为最后一项
        if (null != chat.messages && chat.messages.size() >= 1) {
            chat.chatList.setSelection(chat.messages.size() - 1);
            chat.chatList.smoothScrollToPosition(chat.messages.size() - 1);
        }
    }
}
