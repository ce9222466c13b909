/*
 * Plays the text of the message at a fixed position aloud. It creates and initialises the chat
 * screen's shared pronunciation player only if no earlier caller has done so.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.simple.widget.media.PronunciationPlayer;

class PlayMessageClickListener implements View.OnClickListener {
    final RabotsChat chat;
    private final int position;

    PlayMessageClickListener(RabotsChat chat, int position) {
        this.chat = chat;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (chat.mediaPlayer == null) {
            chat.mediaPlayer = PronunciationPlayer.getInstance();
            chat.mediaPlayer.initTts(chat, "");
        }

        chat.mediaPlayer.playWordOnline(chat.messages.get(position).getMsg(), "1", true);
    }
}
