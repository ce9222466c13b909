/*
 * Forwards the back button's click to onBackClick on the owning TED story screen.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class TedStoryBackClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryBackClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.onBackClick();
    }
}
