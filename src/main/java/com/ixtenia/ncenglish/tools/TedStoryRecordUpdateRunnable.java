package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.NetApi;

/**
 * Loads content for the record at pendingIndex and reports through uiHandler. It sends 1 when
 * lrcList has entries, and 88 when the list is empty or anything throws.
 */
class TedStoryRecordUpdateRunnable implements Runnable {
    final TEDSturyContent content;

    TedStoryRecordUpdateRunnable(TEDSturyContent content) {
        this.content = content;
    }

    @Override
    public void run() {
        try {
            NetApi.loadContent(this.content.recordList.get(this.content.pendingIndex).getBookId());
            if (this.content.lrcList == null || this.content.lrcList.size() < 1) {
                this.content.uiHandler.sendEmptyMessage(88);
            } else {
                this.content.uiHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.content.uiHandler.sendEmptyMessage(88);
        }
    }
}
