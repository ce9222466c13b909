/*
 * Handles the previous-sentence button. Depending on read_loop, it steps back within the current
 * subtitle lines or to the previous record, and any exception is swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class TedStoryPrevSentenceClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryPrevSentenceClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        try {
            // With read_loop at 2 (default 1), the button steps within lrcList. Any other
            // value steps through recordList instead.
            if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
                // Steps only with at least two lines and currentIndex at 1 or more, so index 0
                // stays put and a single-line list never moves.
                if (this.content.lrcList != null && this.content.lrcList.size() > 1 && this.content.currentIndex >= 1) {
                    TEDSturyContent tedSturyContent = this.content;
                    // currentIndex is lowered before seekToLine, so the seek uses the earlier
                    // line.
                    tedSturyContent.currentIndex--;
                    this.content.seekToLine(this.content.currentIndex);
                }
            } else if (this.content.recordList != null && this.content.recordList.size() >= 1) {
                // At the first record, a toast is shown and pendingIndex is left unchanged.
                if (this.content.pendingIndex < 1) {
                    this.content.showToast(R.string.allow_first_alert_msg);
                    return;
                }
                TEDSturyContent tedSturyContent2 = this.content;
                tedSturyContent2.pendingIndex--;
                // Changing record resets read_loop from 2 or 4 to 1 before prepareAudio runs with
                // the lowered pendingIndex, e.g. pendingIndex 3 becomes 2.
                int intPref = PrefsHelper.getIntPref("read_loop", 1);
                if (intPref == 2 || intPref == 4) {
                    PrefsHelper.putIntPref("read_loop", 1);
                }
                this.content.prepareAudio();
            }
        } catch (Exception e) {
        }
    }
}
