/*
 * Ends ChatInfoMain's load-more spinner, reaching the activity through the
 * ChatInfoMainLoadMoreListener that posted it.
 */
package com.ixtenia.ncenglish.user;

/**
 * 回调方法
 * 
 */
class ChatInfoMainStopLoadRunnable implements Runnable {

    ChatInfoMainStopLoadRunnable(ChatInfoMainLoadMoreListener parent) {
        this.parent = parent;
    }

    final ChatInfoMainLoadMoreListener parent;

    @Override
    public void run() {
        parent.main.refreshLayout.loadMoreComplete();
    }

}
