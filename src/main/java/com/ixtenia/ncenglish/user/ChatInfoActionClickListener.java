/*
 * Opens ChatInfoMain's action menu on click, the same call that ChatInfoSecondaryClickListener
 * makes.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

/**
 * 动作事件监听器
 * 
 */
class ChatInfoActionClickListener implements View.OnClickListener {
    ChatInfoActionClickListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onClick(View view) {
        main.showActionMenu();
    }

}
