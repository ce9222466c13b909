/*
 * On confirm, posts a StartArticleRunnable to a new Handler, so the article screen opens after
 * this callback returns; cancel does nothing.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;

import com.ixtenia.ncenglish.widget.IOSDialog;

/**
 * 选择书籍对话框处理
 */
class BookChoiceDialogListener implements IOSDialog.DialogClickListener {
    final BookChoice choice;

    BookChoiceDialogListener(BookChoice bookChoice) {
        this.choice = bookChoice;
    }

    @Override
    public void confirm(String str) {
        new Handler().post(new StartArticleRunnable(this));
    }

    @Override
    public void cancel() {
    }
}
