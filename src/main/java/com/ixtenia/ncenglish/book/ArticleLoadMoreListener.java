/*
 * Forwards the refresh layout's load-more event to the fragment, which fetches the page named by
 * its page field on a worker thread.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class ArticleLoadMoreListener implements LoadMoreListener {

    final ArticleListFragment fragment;

    ArticleLoadMoreListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMoreArticles();
    }
}
