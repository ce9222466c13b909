/*
 * Resolves a video address for the article's bookId into lastPath and then sends message 0 to
 * loadHandler.
 */
package com.ixtenia.ncenglish;

import com.ixtenia.ncenglish.util.YoukuVideoParser;

/**
 * 后台解析视频地址，完成后通知界面
 */
class ContentLoadRunnable implements Runnable {
    final ArticalDetail detail;

    ContentLoadRunnable(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void run() {
        YoukuVideoParser videoParser = new YoukuVideoParser();
        try {
            this.detail.lastPath = videoParser.getVideoUrl(this.detail.bookId);
            this.detail.loadHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            // Message 0 is sent on failure too, so the handler always runs; lastPath then keeps
            // its earlier value.
            this.detail.loadHandler.sendEmptyMessage(0);
        }
    }
}
