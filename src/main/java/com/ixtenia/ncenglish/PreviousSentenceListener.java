/*
 * Steps the ArticalDetail screen one place back when tapped. In read_loop mode 2 it goes to the
 * previous lyric line; otherwise it goes to the previous record, but only while loading is true.
 * Exceptions are swallowed.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class PreviousSentenceListener implements View.OnClickListener {

    final ArticalDetail detail;

    PreviousSentenceListener(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void onClick(View view) {
        try {
            if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
                if (detail.lrcList == null || detail.lrcList.size() <= 1)
                    return;
                if (detail.currentIndex >= 1) {
                    detail.currentIndex--;
                    detail.seekToLine(detail.currentIndex);
                }
            } else if (detail.loading) {
                if (detail.recordList == null || detail.recordList.size() < 1)
                    return;
                // At record 0 a first-item toast is shown instead.
                if (detail.pendingIndex >= 1) {
                    detail.pendingIndex -= 1;
                    detail.viewPager.setCurrentItem(0);
                    // Same reset as the forward step: the pager goes to page 0, seekOffset is set
                    // to 1, and then prepareMedia loads the record at the new pendingIndex.
                    detail.seekOffset = 1;
                    detail.prepareMedia();
                    int mode = PrefsHelper.getIntPref("read_loop", 1);
                    // Modes 2 and 4 drop back to 1 when the record changes, and the loop button
                    // text is updated to match.
                    if (mode == 2 || mode == 4) {
                        PrefsHelper.putIntPref("read_loop", 1);
                        detail.loopButton.setText(R.string.list_loop);
                    }
                } else {
                    detail.showToast(R.string.first_hit);
                }
            }
        } catch (Exception e) {
        }
    }
}
