/*
 * Opens ChatInfoMain's action menu on click, the same call that ChatInfoActionClickListener makes.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

/**
 * 显示操作菜单
 * 
 */
class ChatInfoSecondaryClickListener implements View.OnClickListener {
    ChatInfoSecondaryClickListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onClick(View view) {
        main.showActionMenu();
    }

}
