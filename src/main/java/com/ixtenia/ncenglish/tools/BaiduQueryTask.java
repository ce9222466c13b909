/*
 * Runs one chat-bot query on a worker thread and posts a reply string to the chat handler as
 * message code 1. The bot's text is used when it is non-empty; when it is empty, or the call
 * throws, a random phrase is sent instead. The returned download value replaces chat.accent, so
 * the next query sends it.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Message;

import com.ixtenia.ncenglish.bean.BaiduBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.CommonUtils;

class BaiduQueryTask implements Runnable {
    final SendClickListener owner;
    private final String query;

    BaiduQueryTask(SendClickListener owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void run() {
        try {
            BaiduBean bean = NetApi.chatWithBot(query, owner.chat.accent);
            String message = bean.getName();
            // Stored before the empty check, so the value sent with the next query comes from this
            // reply even when the reply text is empty.
            owner.chat.accent = bean.getDownload();

            if (CommonUtils.isNotEmpty(message)) {

                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = message;
                owner.chat.handler.sendMessage(msg);
            } else {

                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = owner.chat.randomPhrase();
                owner.chat.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = owner.chat.randomPhrase();
            owner.chat.handler.sendMessage(msg);
        }
    }
}
