/*
 * Opens study mode 0 on the owning TED story screen when the button is clicked.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class TedStoryModeZeroClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryModeZeroClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.openStudyMode(0);
    }
}
