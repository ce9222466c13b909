package com.ixtenia.ncenglish.tools;

import android.view.View;

/**
 * Forwards clicks of the bilingual-mode button to showZhenDialog on the owning screen.
 */
class TedStoryPlayClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryPlayClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.showZhenDialog();
    }
}
