/*
 * Opens ArticalDetail with the choice screen's records as the "data" extra and position 0, then
 * calls onStartAnim.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * 打开播放界面Runnable
 */
class StartArticleRunnable implements Runnable {
    final BookChoiceDialogListener listener;

    StartArticleRunnable(BookChoiceDialogListener bookChoiceDialogListener) {
        this.listener = bookChoiceDialogListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(this.listener.choice, ArticalDetail.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        // The cast needs records to be Serializable at runtime; otherwise a ClassCastException is
        // thrown before the activity starts.
        bundle.putSerializable("data", (Serializable) this.listener.choice.records);
        intent.putExtras(bundle);
        this.listener.choice.startActivity(intent);
        this.listener.choice.onStartAnim();
    }
}
