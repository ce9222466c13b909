/*
 * Handler bound to a GrammarDatabaseActivity. A message with what code 88 calls the activity's
 * onDbReady, other codes are ignored, and every message then goes to Handler.handleMessage.
 */
package com.ixtenia.ncenglish.base;

import android.os.Handler;
import android.os.Message;

class DbMessageHandler extends Handler {
    final GrammarDatabaseActivity activity;

    DbMessageHandler(GrammarDatabaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 88:
                this.activity.onDbReady();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
