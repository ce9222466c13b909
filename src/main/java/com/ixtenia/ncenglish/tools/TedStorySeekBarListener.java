package com.ixtenia.ncenglish.tools;

import android.widget.SeekBar;

class TedStorySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TEDSturyContent content;

    TedStorySeekBarListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends, mapping the bar's progress to a line through
        // findLrcIndex. Progress changes during the drag are ignored.
        this.content.seekToLine(this.content.findLrcIndex(this.content.progressBar.getProgress()));
    }
}
