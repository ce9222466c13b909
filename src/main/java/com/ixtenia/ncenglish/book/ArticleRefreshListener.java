/*
 * Handles pull-to-refresh for the article list: a refresh sets page to 1 and reloads the first
 * page in the background. A pull is allowed only when ScrollUtils reports that the list cannot
 * scroll further up.
 */
package com.ixtenia.ncenglish.book;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class ArticleRefreshListener implements PullRefreshListener {
    final ArticleListFragment fragment;

    ArticleRefreshListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshView paramString) {
        fragment.page = 1;
        fragment.reloadFirstPage();
    }

    @Override
    public boolean canRefresh(RefreshView refreshView, View listView, View view2) {
        return ScrollUtils.cannotScrollUp(refreshView, listView, view2);
    }
}
