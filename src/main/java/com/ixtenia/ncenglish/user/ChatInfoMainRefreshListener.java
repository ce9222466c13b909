/*
 * Pull to refresh for ChatInfoMain resets page to 0 and queries indexes in mode 2. A pull is
 * allowed only when ScrollUtils reports that the list cannot scroll further up.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

/**
 * 下拉刷新监听事件
 * 
 */
class ChatInfoMainRefreshListener implements PullRefreshListener {

    ChatInfoMainRefreshListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onRefresh(RefreshView refreshView) {
        // The reset comes before the query so that the query starts from the first page.
        main.page = 0;
        main.queryIndexes(false, 2);
    }

    @Override
    public boolean canRefresh(RefreshView refreshView, View target, View host) {
        return ScrollUtils.cannotScrollUp(refreshView, target, host);
    }

}
