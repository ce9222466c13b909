/*
 * Acts only when the user lets go of the seek bar. The bar's progress is mapped to a lyric index
 * through findLrcIndex, and the screen seeks to that line. Progress changes during the drag are
 * ignored.
 */
package com.ixtenia.ncenglish;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final ArticalDetail detail;

    SeekBarProgressListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean complete) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        detail.seekToLine(detail.findLrcIndex(detail.progressBar.getProgress()));
    }
}
