/*
 * Closes the popup if it is open, starts the DonateAdd screen with a goodsName extra, then runs
 * the chat screen's onStartAnim after the start call.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.DonateAdd;

class DonateClickListener implements View.OnClickListener {
    final RabotsChat chat;

    DonateClickListener(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        if (chat.popupWindow != null)
            chat.popupWindow.dismiss();
        chat.startActivity(new Intent(chat, DonateAdd.class).putExtra("goodsName", "打赏机器人"));
        chat.onStartAnim();
    }
}
