/*
 * Closes the settings popup, builds a comment id from the pending record and opens CommentMain
 * with it, followed by the start animation.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.more.CommentMain;

/**
 * 进入课程留言
 */
class CommentClickListener implements View.OnClickListener {
    final ArticalDetail detail;

    CommentClickListener(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void onClick(View view) {
        try {
            if (this.detail.settingsPopup != null) {
                this.detail.settingsPopup.dismiss();
            }
            // The id joins the book id with the lesson place minus one, e.g. book "2" at place 5
            // gives "nce_2_4". A bad pendingIndex throws here, and the click then does nothing.
            String str = "nce_" + this.detail.recordList.get(this.detail.pendingIndex).getBookId() + "_" + (this.detail.recordList.get(this.detail.pendingIndex).getBookIndexPlace() - 1);
            Intent intent = new Intent();
            intent.setClass(this.detail, CommentMain.class);
            intent.putExtra("commentId", str);
            intent.putExtra("title", "xb");
            this.detail.startActivity(intent);
            this.detail.onStartAnim();
        } catch (Exception e) {
        }
    }
}
