/*
 * On a worker thread, fetches the page named by the fragment's page field into pendingArticles and
 * sends 2, so the handler appends without clearing. A null or empty page, or any exception, sends
 * 3, which ends the load-more.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class LoadMoreArticlesTask implements Runnable {

    final ArticleListFragment fragment;

    LoadMoreArticlesTask(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.pendingArticles = NetApi.listSentences(fragment.page);
            if (fragment.pendingArticles == null
                    || fragment.pendingArticles.size() < 1) {
                fragment.handler.sendEmptyMessage(3);
                return;
            }
            fragment.handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(3);
        }
    }
}
