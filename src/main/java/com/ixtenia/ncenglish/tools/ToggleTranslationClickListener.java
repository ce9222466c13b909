/*
 * Toggles the translation row of one message. Hiding only flips the flag and the label. Showing
 * also requests a translation through speakText when none is stored yet. Code 18 then redraws the
 * list.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class ToggleTranslationClickListener implements View.OnClickListener {

    final RabotsChat chat;
    private final int position;
    private final ChatLeftHolder holder;

    ToggleTranslationClickListener(RabotsChat chat, int position, ChatLeftHolder holder) {
        this.chat = chat;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (chat.messages.get(position).isShowZh()) {
            holder.translateText.setText(R.string.show_translation);
            chat.messages.get(position).setShowZh(false);
        } else {
            holder.translateText.setText(R.string.hide_translation);
            chat.messages.get(position).setShowZh(true);
            if (!CommonUtils.isNotEmpty(chat.messages.get(position).getMsgZh())) {
                // selectedIndex tells the code 13 handler which message receives the translation.
                // A translation that is already stored is reused without a new request.
                chat.selectedIndex = position;
                chat.speakText(chat.messages.get(position).getMsg());
            }
        }
        chat.handler.sendEmptyMessage(18);
    }
}
