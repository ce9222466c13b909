/*
 * Turns the message codes sent by ArticleListFragment's worker tasks into UI updates on the
 * handler's thread. Code 0 merges a fresh batch; 1 merges it and then saves the list locally; 2
 * appends a load-more batch without clearing; 3 ends any refresh or load-more and shows the error
 * view only when the list is empty; 91 shows the loading state. Any other code is ignored.
 */
package com.ixtenia.ncenglish.book;

import android.os.Handler;
import android.os.Message;

class ArticleListHandler extends Handler {

    final ArticleListFragment fragment;

    ArticleListHandler(ArticleListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 更新数据操作
        switch (msg.what) {
        case 0: // 加载数据
            fragment.updateList(true);
            fragment.emptyLayout.showList();
            fragment.refreshLayout.refreshComplete();
            break;
        case 1: // 重新加载数据
            try {
                fragment.updateList(true);
                // Runs after updateList, so the copy written to the store is the merged list.
                fragment.saveWords();
                fragment.emptyLayout.showList();
                fragment.refreshLayout.refreshComplete();
            } catch (Exception e) {
            }
            break;
        case 2: // 加载更多
            try {
                fragment.updateList(false);
                fragment.emptyLayout.showList();
                fragment.refreshLayout.loadMoreComplete();
            } catch (Exception e) {
            }
            break;
        case 3: // 出错
            try {
                fragment.refreshLayout.loadMoreComplete();
                fragment.refreshLayout.refreshComplete();
                // A failed refresh keeps a non-empty list on screen instead of showing the error
                // view.
                if (fragment.articles == null || fragment.articles.size() < 1) {
                    fragment.emptyLayout.showError();
                } else {
                    fragment.emptyLayout.showList();
                }
            } catch (Exception e) {
            }
            break;
        case 91: // 本地无数据，显示加载中
            fragment.emptyLayout.showLoading();
            break;
        }
    }
}
