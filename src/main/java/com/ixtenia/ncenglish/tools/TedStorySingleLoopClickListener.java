/*
 * Toggles single-sentence looping. When read_loop is 2, it resets the preference to 1 and restores
 * the repeat icon, and otherwise it shows the repeat-one icon and calls enableSingleLoop.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class TedStorySingleLoopClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStorySingleLoopClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // With the default of 1, looping counts as off when the preference was never set.
        if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
            this.content.loopButton.setImageResource(R.drawable.ic_repeat_black_48dp);
            PrefsHelper.putIntPref("read_loop", 1);
            this.content.showToast("关闭单句循环模式");
            return;
        }
        this.content.loopButton.setImageResource(R.drawable.ic_repeat_one_black_48dp);
        this.content.enableSingleLoop();
        this.content.showToast("开启单句循环模式");
    }
}
