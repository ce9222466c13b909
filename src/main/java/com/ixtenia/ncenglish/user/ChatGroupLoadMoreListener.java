/*
 * On load more, fetches the next page of groups in mode 3 while group.canLoadMore is true.
 * Otherwise it posts a runnable that only ends the load-more spinner.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.framework.reflesh.LoadMoreListener;

/**
 * 加载更多监听
 * 
 */
class ChatGroupLoadMoreListener implements LoadMoreListener {

    ChatGroupLoadMoreListener(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void onLoadMore() {
        if (group.canLoadMore) {
            group.queryGroups(false, 3);
        } else {
            // 不能加载
            group.refreshLayout.post(new ChatGroupStopLoadRunnable(this));
        }

    }

}
