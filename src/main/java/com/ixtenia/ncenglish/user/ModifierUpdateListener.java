/*
 * Finishes a remote update of the user's word field for ModifierPass. Either way the progress
 * dialog is dismissed, a notice shows, and isSubmitting is cleared so the form can be sent again.
 * On success the cached user is also patched and the screen closes.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.UpdateListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

class ModifierUpdateListener extends UpdateListener {
    final ModifierPass pass;
    private final String word;

    ModifierUpdateListener(ModifierPass pass, String word) {
        this.pass = pass;
        this.word = word;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        pass.dismissDialog();
        NoticeToastHelper.showNotice(pass,
                R.string.toast_failed);
        pass.isSubmitting = false;
    }

    @Override
    public void onSuccess() {
        pass.dismissDialog();
        // Now current user is updated, we should refresh current user data!
        MyUser user = ImageFileHelper.loadUserFromPrefs();
        // Only the word field is copied into the user loaded from preferences, and the other
        // cached fields stay as they were.
        user.setMyword(word);
        ImageFileHelper.saveUserToPrefs(user);
        NoticeToastHelper.showNotice(pass,
                R.string.toast_updated);
        pass.isSubmitting = false;
        pass.onBackClick();
    }
}
