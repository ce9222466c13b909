/*
 * Ends the group list's load-more spinner. It reaches the activity through the
 * ChatGroupLoadMoreListener that posted it.
 */
package com.ixtenia.ncenglish.user;

/**
 * 回调方法
 * 
 */
class ChatGroupStopLoadRunnable implements Runnable {

    ChatGroupStopLoadRunnable(ChatGroupLoadMoreListener parent) {
        this.parent = parent;
    }

    final ChatGroupLoadMoreListener parent;

    @Override
    public void run() {
        parent.group.refreshLayout.loadMoreComplete();
    }

}
