/*
 * Carries out the wipe after confirmation. It clears the chatroom table, empties or creates the
 * in-memory list, adds the welcome message back and posts 18 to redraw. Cancel does nothing, and
 * any exception ends the steps silently.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;

class ClearHistoryConfirmListener implements IOSDialog.DialogClickListener {

    final ClearHistoryClickListener owner;

    ClearHistoryConfirmListener(ClearHistoryClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm(String text) {
        try {
            if (owner.chat.chatService != null) {
                owner.chat.chatService.clearTable("chatroom");
            }

            owner.chat.showToast("聊天记录已经清空!");
            // Creating a list when it is null gives addWelcomeMessage and the redraw a non-null
            // list.
            if (owner.chat.messages != null) {
                owner.chat.messages.clear();
            } else {
                owner.chat.messages = new ArrayList<>();
            }

            owner.chat.addWelcomeMessage();
            owner.chat.handler.sendEmptyMessage(18);
        } catch (Exception ignored) {
        }
    }
}
