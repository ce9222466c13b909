/*
 * Shows the loading dialog and requests the lesson page for the bookId given at construction and
 * the pending record's lesson place.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.bean.RecordBean;

/**
 * 显示加载框并加载本课内容
 */
class PlayLessonListener implements View.OnClickListener {
    private final String bookId;
    final ArticalDetail detail;

    PlayLessonListener(ArticalDetail articalDetail, String str) {
        this.detail = articalDetail;
        this.bookId = str;
    }

    @Override
    public void onClick(View view) {
        detail.showLoadDialog();
        if (detail.recordList.get(detail.pendingIndex).getBookId().contains("1")) {
            // The place is passed as a string, e.g. 12 becomes "12"; the book id comes from the
            // constructor, not from the record.
            detail.loadPageFromBmob("" + bookId,detail.recordList.get(detail.pendingIndex).getBookIndexPlace() + "");
        } else {
            detail.loadPageFromBmob("" + bookId,detail.recordList.get(detail.pendingIndex).getBookIndexPlace() + "");
        }
    }
}
