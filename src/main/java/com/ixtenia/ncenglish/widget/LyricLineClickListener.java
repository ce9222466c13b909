/*
 * Each instance remembers one line index and, on click, reads the owning LyricViewSimple's lyric
 * list and click listener as they are at that moment.
 */
package com.ixtenia.ncenglish.widget;

import android.view.View;

/**
 * 点击歌词行时把该行的时间和文字交给PlayerClickListener
 */
class LyricLineClickListener implements View.OnClickListener {

    final LyricViewSimple lyricView;
    private final int index;

    LyricLineClickListener(LyricViewSimple lyricView, int index) {
        this.lyricView = lyricView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index is checked against the list's current size, so a listener built for an older,
        // longer list does nothing instead of throwing.
        if (lyricView.playerClickListener != null && lyricView.lyrics != null && index >= 0
                && index < lyricView.lyrics.size()) {
            lyricView.playerClickListener.onPlayerClick(lyricView.lyrics.get(index).getTime(),
                    lyricView.lyrics.get(index).getEn());
        }
    }
}
