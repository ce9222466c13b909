/*
 * Click listener that starts speech input by calling startListening on the chat screen it holds.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final RabotsChat chat;

    ActionClickListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        chat.startListening();
    }
}
