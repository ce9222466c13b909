/*
 * Forwards each click to the owning WordBookWrite's fillLetters, which does all the work; the
 * listener holds no state.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

class WriteActionClickListener implements View.OnClickListener{
    final WordBookWrite activity;
    WriteActionClickListener(WordBookWrite activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.fillLetters();
    }
}
