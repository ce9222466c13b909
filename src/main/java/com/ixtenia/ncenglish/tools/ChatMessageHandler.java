/*
 * Turns message codes posted by background tasks into screen updates on the handler's thread. Code
 * 1 adds an incoming bot reply, 13 stores a translation for the selected message, and 18 creates
 * or refreshes the list adapter and scrolls to the end. Code 10 only forwards to 18. Because
 * workers post here, the list and database changes for these codes happen in handleMessage and not
 * on the worker threads.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.bean.ChatMessage;
import com.ixtenia.ncenglish.util.PrefsHelper;

class ChatMessageHandler extends Handler {
    final RabotsChat chat;

    ChatMessageHandler(RabotsChat chat) {

        this.chat = chat;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                try {
                    chat.handler.sendEmptyMessage(18);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                // Line-break tags become newlines, and one fixed name token is replaced before the
                // text is shown, saved and spoken. Assumes obj is a String.
                String message = ((String) msg.obj).replace("<br>", "\n").replace("<br/>",
                        "\n").replace("R.I.V.K.A", "Edwin");

                ChatMessage recevierMessage = new ChatMessage();
                recevierMessage.setDate(System.currentTimeMillis());
                recevierMessage.setType(ChatMessage.Type.INPUT);
                recevierMessage.setMsg(message);
                // The trans_auto preference decides whether this reply's translation row starts
                // expanded.
                recevierMessage.setShowZh(PrefsHelper.getBooleanPref("trans_auto",
                        false));

                boolean saved = false;
                try {
                    // The returned row id is kept so later delete and translation updates can
                    // target this row. If saving throws, the message is not added to the list and
                    // no audio plays.
                    int id = chat.chatService.saveChatMessage(recevierMessage);
                    recevierMessage.setId(id);

                    chat.messages.add(recevierMessage);
                    saved = true;

                    if (PrefsHelper.getBooleanPref("voice_auto", false)) {
                        if (chat.mediaPlayer == null) {
                            chat.mediaPlayer = PronunciationPlayer.getInstance();
                            chat.mediaPlayer.initTts(chat, "");
                        }
                        chat.mediaPlayer.playWordOnline(message, "1", false);
                    }

                } catch (Exception ignored) {
                }
                // Sent even when saving failed, so the list redraws either way.
                chat.handler.sendEmptyMessage(18);

                if (saved && PrefsHelper.getBooleanPref("trans_auto", false)) {
                    // Points selectedIndex at the new last item, so the translation that later
                    // arrives as code 13 is written to this reply.
                    chat.selectedIndex = chat.messages.size() - 1;
                    chat.speakText(message);
                }

                break;
            case 13:
                // The index is range-checked against the current list. A finishing screen or an
                // index outside the list drops the translation.
                if (!chat.isFinishing() && chat.selectedIndex >= 0
                        && chat.selectedIndex < chat.messages.size()) {
                    String translated = (String) msg.obj;
                    chat.messages.get(chat.selectedIndex).setMsgZh(translated);
                    chat.chatService.updateChatMessageName(chat.messages.get(chat.selectedIndex).getId(), translated);
                    chat.handler.sendEmptyMessage(18);
                }
                break;
            case 18:
                if (chat.chatAdapter == null) {
                    chat.chatAdapter = new ChatMessageAdapter(chat);
                    chat.chatList.setAdapter(chat.chatAdapter);
                } else {
                    chat.chatAdapter.notifyDataSetChanged();
                }
                chat.chatList.setSelection(chat.messages.size() - 1);
                break;
        }
    }
}
