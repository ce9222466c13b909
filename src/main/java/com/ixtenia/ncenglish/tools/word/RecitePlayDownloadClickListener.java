/*
 * Opens the WordNetDownload activity with the recite-play screen as context, then calls the
 * screen's start-animation hook.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.WordNetDownload;

class RecitePlayDownloadClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlayDownloadClickListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(View v) {
        play.startActivity(new Intent(play, WordNetDownload.class));
        play.onStartAnim();
    }
}
