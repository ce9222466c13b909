package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Forwards play-button clicks to togglePlayback on the owning screen.
 */
class TedStoryPlayClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryPlayClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.togglePlayback();
    }
}
