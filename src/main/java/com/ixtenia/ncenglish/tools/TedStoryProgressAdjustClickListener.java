/*
 * Opens the speed dialog only when a player controller with a media player exists. Otherwise a
 * toast asks the user to adjust while playing, and exceptions are swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class TedStoryProgressAdjustClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryProgressAdjustClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        try {
            if (this.content.playerController == null || this.content.playerController.mediaPlayer == null) {
                this.content.showToast("播放的时候再来调整吧!");
            } else {
                this.content.showSpeedDialog();
            }
        } catch (Exception e) {
        }
    }
}
