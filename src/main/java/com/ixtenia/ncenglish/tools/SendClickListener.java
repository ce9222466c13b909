/*
 * Send-button flow. It checks the typed text, adds it as an outgoing message, saves it and redraws
 * the list. Then it clears the input and starts a BaiduQueryTask thread, whose reply comes back
 * through the handler as code 1.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.ChatMessage;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

class SendClickListener implements View.OnClickListener {

    final RabotsChat chat;

    SendClickListener(RabotsChat chat) {
        this.chat = chat;
    }

    /**
     * 主要为我们的发送按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        // 获取输入的信息
        String text = chat.inputEdit.getText().toString().trim();
        // The checks run in order: empty text, filter match, then network. Each failure shows
        // feedback and returns before anything is added or sent.
        if (!CommonUtils.isNotEmpty(text)) {
            chat.showToast(R.string.message_empty);
            return;
        }

        if (CommonUtils.containsMatch(text)) {
            chat.showToast(R.string.ad_filter_message);
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(chat)) {
            chat.showBigTips(R.drawable.smiley_cry, R.string.network_exception);
            return;
        }

        // 创建一个ChatMessage对象
        ChatMessage me = new ChatMessage(ChatMessage.Type.OUTPUT, text, "");
        me.setDate(System.currentTimeMillis());
        chat.messages.add(me);

        try {
            // A save failure is ignored; the message still stays in the list for this session and
            // the query is still sent.
            chat.chatService.saveChatMessage(me);
        } catch (Exception ignored) {
        }

        chat.handler.sendEmptyMessage(18);
        chat.chatList.setSelection(chat.messages.size() - 1);
        chat.inputEdit.setText("");

        new Thread(new BaiduQueryTask(this, text)).start();
    }
}
