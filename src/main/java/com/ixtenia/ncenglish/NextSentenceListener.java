/*
 * Moves the ArticalDetail screen one step forward when tapped. Depending on the stored read_loop
 * mode, the step goes to the next lyric line or to the next record. Any exception is swallowed, so
 * the tap then just stops where it failed.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class NextSentenceListener implements View.OnClickListener {
    final ArticalDetail detail;

    NextSentenceListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        try {
            // In read_loop mode 2 (default 1) the step stays inside the lyric list. At least two
            // lines are needed, and the last line is a hard stop with no message.
            if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
                if (detail.lrcList == null || detail.lrcList.size() <= 1)
                    return;
                if (detail.currentIndex < detail.lrcList.size() - 1) {
                    detail.currentIndex++;
                    detail.seekToLine(detail.currentIndex);
                }
            } else if (detail.loading) {
                if (detail.recordList == null || detail.recordList.size() < 1)
                    return;
                if (detail.pendingIndex < detail.recordList.size() - 1) {
                    detail.pendingIndex += 1;
                    // seekOffset is set to 1 and the pager returns to its first page before
                    // prepareMedia loads the record at the new pendingIndex.
                    detail.seekOffset = 1;
                    detail.viewPager.setCurrentItem(0);
                    detail.prepareMedia();
                    int mode = PrefsHelper.getIntPref("read_loop", 1);
                    // Modes 2 and 4 are reset to 1 when the record changes, and the loop button
                    // label is updated to match.
                    if (mode == 2 || mode == 4) {
                        PrefsHelper.putIntPref("read_loop", 1);
                        detail.loopButton.setText(R.string.list_loop);
                    }
                } else {
                    detail.showToast(R.string.last_hit);
                }
            }
        } catch (Exception e) {
        }
    }
}
