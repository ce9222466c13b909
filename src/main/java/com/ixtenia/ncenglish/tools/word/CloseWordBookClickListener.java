/*
 * Closes the WordBookWrite exercise screen by finishing its owning activity whenever the
 * listener's view is clicked.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class CloseWordBookClickListener implements View.OnClickListener{
    final WordBookWrite activity;
    CloseWordBookClickListener(WordBookWrite activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
