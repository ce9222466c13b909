/*
 * Lets the empty view retry loading: a refresh request shows the loading state and starts the
 * first-page fetch again, while emptyDo does nothing.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.EmptyLayout.onEmptyListener;

class ArticleEmptyListener implements onEmptyListener {

    final ArticleListFragment fragment;

    ArticleEmptyListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void emptyDo() {
    }

    @Override
    public void reflesh() {
        fragment.emptyLayout.showLoading();
        fragment.fetchFirstPage();
    }
}
