/*
 * Acts on the choice made in a message's long-press menu for a fixed list position. Choice 0
 * deletes the message from the database and the list, 1 copies its text to the clipboard, and 2
 * plays it aloud through the chat screen's shared pronunciation player, which is created and
 * initialised on first use.
 */
package com.ixtenia.ncenglish.tools;

import android.content.DialogInterface;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.util.CommonUtils;

class MessageMenuListener implements DialogInterface.OnClickListener {

    final RabotsChat chat;
    private final int position;

    MessageMenuListener(RabotsChat chat, int position) {
        this.chat = chat;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read before the switch, so the position must still be inside the list for every choice,
        // including copy and play.
        int id = chat.messages.get(position).getId();
        switch (which) {
            case 0:
                try {
                    // The database row is deleted first. If that throws, the list entry stays and
                    // a failure toast is shown.
                    chat.chatService.deleteChatMessage(String.valueOf(id));
                    chat.messages.remove(position);
                    chat.handler.sendEmptyMessage(18);
                    chat.showToast("删除成功");
                } catch (Exception e) {
                    chat.showToast("删除失败");
                }
                break;
            case 1:
                CommonUtils.copyToClipboard(chat, chat.messages.get(position).getMsg());
                break;
            case 2:
                // Created once and kept on the chat screen; later plays from any listener reuse
                // the same instance.
                if (chat.mediaPlayer == null) {
                    chat.mediaPlayer = PronunciationPlayer.getInstance();
                    chat.mediaPlayer.initTts(chat, "");
                }
                chat.mediaPlayer.playWordOnline(chat.messages.get(position).getMsg(), "1", true);
                break;
        }
    }
}
