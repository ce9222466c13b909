/*
 * Shows the whole current word of the activity's learnRecord in a toast on each tap, leaving the
 * exercise state unchanged.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

/**
 * 显示完整单词
 *
 */
class ShowWordToastClickListener implements View.OnClickListener{
    final WordBookWrite activity;
    ShowWordToastClickListener(WordBookWrite activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast(activity.learnRecord.getWord());
    }
}
