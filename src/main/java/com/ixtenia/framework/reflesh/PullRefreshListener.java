package com.ixtenia.framework.reflesh;

import android.view.View;

/**
 * 下拉刷新监听
 */
public interface PullRefreshListener {
    /**
     * 开始刷新
     */
    void onRefresh(RefreshView refreshView);

    /**
     * 内容是否可以下拉刷新
     */
    boolean canRefresh(RefreshView refreshView, View content, View header);
}
