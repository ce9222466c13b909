/*
 * Handles the IOSDialog buttons for a LogoutClickListener. Confirm clears the user prefs through
 * ImageFileHelper and then calls onBackClick on that listener's owner. Cancel does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

/**
 * 对话框事件
 * 
 */
class ChatInfoDialogListener implements IOSDialog.DialogClickListener {

    ChatInfoDialogListener(LogoutClickListener l) {
        owner = l;
    }

    final LogoutClickListener owner;

    @Override
    public void cancel() {
    }

    @Override
    public void confirm(String value) {
        try {
            ImageFileHelper.clearUserPrefs();
        } catch (Exception e) {
        }
        // This runs even if clearing the prefs threw, because that exception is caught above.
        owner.owner.onBackClick();
    }

}
