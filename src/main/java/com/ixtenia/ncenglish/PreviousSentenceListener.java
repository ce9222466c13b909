package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * Steps back one sentence or one record.
 */
class PreviousSentenceListener implements View.OnClickListener {

    final ArticalDetail detail;

    PreviousSentenceListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        try {
            // read_loop 2 steps back one sentence. Other modes step back one record, but only
            // while detail.loading is true.
            if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
                if (detail.sentenceList == null || detail.sentenceList.size() <= 1)
                    return;
                // Stops at index 0 without wrapping.
                if (detail.sentenceIndex >= 1) {
                    detail.sentenceIndex--;
                    detail.seekToLine(detail.sentenceIndex);
                }
            } else if (detail.loading) {
                if (detail.recordList == null || detail.recordList.size() < 1)
                    return;
                if (detail.recordIndex >= 1) {
                    detail.recordIndex -= 1;
                    // On a record change the pager returns to its first page, and autoplay is
                    // flagged before prepareMedia.
                    detail.viewPager.setCurrentItem(0);
                    detail.autoPlayFlag = 1;
                    detail.prepareMedia();
                    int mode = PrefsHelper.getIntPref("read_loop", 1);
                    // Modes 2 and 4 fall back to list loop (1) whenever the record changes.
                    if (mode == 2 || mode == 4) {
                        PrefsHelper.putIntPref("read_loop", 1);
                        detail.loopText.setText(R.string.list_loop);
                    }
                } else {
                    detail.showToast(R.string.first_hit);
                }
            }
        } catch (Exception e) {
        }
    }
}
