/*
 * Closes the settings popup and opens the share dialog with text built from the pending record's
 * book id and lesson place.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ShareHelper;

/**
 * 分享当前课程
 */
class ShareClickListener implements View.OnClickListener {
    final ArticalDetail detail;

    ShareClickListener(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void onClick(View view) {
        if (this.detail.settingsPopup != null) {
            this.detail.settingsPopup.dismiss();
        }
        String bookId = this.detail.recordList.get(this.detail.pendingIndex).getBookId();
        // The place gets the lesson suffix and trailing spaces, e.g. book 1 at place 3 gives a
        // text naming book 1, lesson 3; the same values fill both text arguments.
        String bookIndexPlace = this.detail.recordList.get(this.detail.pendingIndex).getBookIndexPlace() + "课  ";
        new ShareHelper().showShareDialog(this.detail, AppConfig.newConceptUrl, "新概念英语", "我正在用省心英语学习新概念英语第" + bookId + "册第" + bookIndexPlace, "我正在用省心英语学习新概念英语第" + bookId + "册 " + bookIndexPlace);
    }
}
