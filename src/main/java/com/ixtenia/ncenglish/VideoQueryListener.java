/*
 * Handles the result of a query for one lesson's video records: an error or an empty result closes
 * the loading dialog and shows a tip, and a hit loads the page.
 */
package com.ixtenia.ncenglish;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.VieoBean;

import java.util.List;

/**
 * 查询视频的回调，找到后加载视频地址和课文标题
 */
class VideoQueryListener extends FindListener<VieoBean> {
    private final String lessonNo;
    final ArticalDetail detail;

    VideoQueryListener(ArticalDetail articalDetail, String str) {
        this.detail = articalDetail;
        this.lessonNo = str;
    }

    @Override
    public void onError(int i, String str) {
        this.detail.dismissDialog();
        this.detail.showBigTips(R.drawable.error_tips, R.string.error_unknown);
    }

    @Override
    public void onSuccess(List<VieoBean> list) {
        if (list == null || list.size() < 1) {
            this.detail.dismissDialog();
            this.detail.showBigTips(R.drawable.no_content_tips, R.string.error_no_data);
        } else {
            // Only the first record is used; its title is the book name plus the lesson number,
            // e.g. lesson "5" gives the book name followed by 第5课.
            this.detail.loadBookPage(list.get(0).getYkUrl(), list.get(0).getBook() + "第" + this.lessonNo + "课");
        }
    }
}
