/*
 * Pull to refresh for the group list resets page to 0 and queries in mode 2, whose results replace
 * the list. A pull is allowed only when ScrollUtils reports that the list cannot scroll further
 * up.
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
class ChatGroupRefreshListener implements PullRefreshListener {

    ChatGroupRefreshListener(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void onRefresh(RefreshView refreshView) {
        // The reset comes before the query so that the query starts from the first page.
        group.page = 0;
        group.queryGroups(false, 2);
    }

    @Override
    public boolean canRefresh(RefreshView refreshView, View target, View host) {
        return ScrollUtils.cannotScrollUp(refreshView, target, host);
    }

}
