/*
 * On load more, queries the next index page in mode 3 while main.canLoadMore is true. Otherwise it
 * posts a runnable that ends the load-more spinner.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.framework.reflesh.LoadMoreListener;

/**
 * 加载更多监听
 * 
 */
class ChatInfoMainLoadMoreListener implements LoadMoreListener {

    ChatInfoMainLoadMoreListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onLoadMore() {
        if (main.canLoadMore) {
            // 能加载
            main.queryIndexes(false, 3);
        } else {
            // 不能加载
            main.refreshLayout.post(new ChatInfoMainStopLoadRunnable(this));
        }

    }

}
