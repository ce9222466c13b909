/*
 * Calls shuffleOptions and then sends message 103 to playHandler; 103 is sent even if shuffling
 * throws, so the handler runs either way.
 */
package com.ixtenia.ncenglish;

/**
 * 后台执行加载，完成后通知处理器
 */
class DataLoadRunnable implements Runnable {
    final ArticalDetail detail;

    DataLoadRunnable(ArticalDetail articalDetail) {
        this.detail = articalDetail;
    }

    @Override
    public void run() {
        try {
            this.detail.shuffleOptions();
            this.detail.playHandler.sendEmptyMessage(103);
        } catch (Exception e) {
            this.detail.playHandler.sendEmptyMessage(103);
        }
    }
}
