/*
 * Click listener whose only action is to open the chat screen's popup through showPopup.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final RabotsChat chat;

    ReloadClickListener2(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        chat.showPopup();
    }
}
