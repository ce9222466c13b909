/*
 * Handles the next-sentence button. Depending on the read_loop preference, it steps forward either
 * within the current subtitle lines or to the next record, and any exception is swallowed.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.PrefsHelper;

class TedStoryNextSentenceClickListener implements View.OnClickListener {
    final TEDSturyContent content;

    TedStoryNextSentenceClickListener(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        try {
            // With read_loop at 2, the button moves within lrcList. Otherwise it moves
            // through recordList.
            if (PrefsHelper.getIntPref("read_loop", 1) == 2) {
                // Steps only when there are at least two lines and currentIndex is below the last
                // one, so with 5 lines it stops at index 4.
                if (this.content.lrcList != null && this.content.lrcList.size() > 1 && this.content.currentIndex < this.content.lrcList.size() - 1) {
                    TEDSturyContent tedSturyContent = this.content;
                    // currentIndex is raised before seekToLine, so the seek uses the new line.
                    tedSturyContent.currentIndex++;
                    this.content.seekToLine(this.content.currentIndex);
                }
            } else if (this.content.recordList != null && this.content.recordList.size() >= 1) {
                // At the last record, a toast is shown and pendingIndex is left unchanged.
                if (this.content.pendingIndex >= this.content.recordList.size() - 1) {
                    this.content.showToast(R.string.not_found_next_sentence);
                    return;
                }
                TEDSturyContent tedSturyContent2 = this.content;
                tedSturyContent2.pendingIndex++;
                // Moving to another record resets read_loop from 2 or 4 back to 1 before
                // prepareAudio runs with the raised pendingIndex.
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
