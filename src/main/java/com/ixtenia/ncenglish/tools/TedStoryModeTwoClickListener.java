/*
 * Opens study mode 2 on the owning TED story screen when the button is clicked.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class TedStoryModeTwoClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryModeTwoClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        this.content.openStudyMode(2);
    }
}
