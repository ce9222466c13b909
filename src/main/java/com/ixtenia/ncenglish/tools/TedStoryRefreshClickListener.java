package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Forwards clicks to showLoopModeDialog on the owning screen.
 */
class TedStoryRefreshClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryRefreshClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.showLoopModeDialog();
    }
}
