/*
 * Opens study mode 1 on the owning TED story screen when the button is clicked.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class TedStoryModeOneClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryModeOneClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.openStudyMode(1);
    }
}
