/*
 * Handles messages for the book choice screen: code 1 shows the continue prompt, and every message
 * is then passed on to the base Handler.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 选择书籍回调处理
 */
class BookChoiceHandler extends Handler {
    final BookChoice choice;

    BookChoiceHandler(BookChoice bookChoice) {
        this.choice = bookChoice;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                try {
                    this.choice.promptContinue();
                    break;
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
        super.handleMessage(message);
    }
}
