/*
 * Handles the clear-history action: it closes the popup if one is shown, then asks for
 * confirmation in a select dialog whose confirm callback is a ClearHistoryConfirmListener.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.widget.IOSDialog;

class ClearHistoryClickListener implements View.OnClickListener {
    final RabotsChat chat;

    ClearHistoryClickListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        if (chat.popupWindow != null) {
            chat.popupWindow.dismiss();
        }

        IOSDialog.showSelectDialog(chat, chat.tran2("确定要删除所有的聊天记录吗？\n删除后不可恢复!"),
                new ClearHistoryConfirmListener(this));
    }
}
