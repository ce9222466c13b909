/*
 * On a worker thread, sets page to 1, fetches that page into pendingArticles, and sends 1 so the
 * handler replaces the list and saves it. A null or empty result, or any exception, sends 3
 * instead.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class ReloadArticlesTask implements Runnable {

    final ArticleListFragment fragment;

    ReloadArticlesTask(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.page = 1;
            fragment.pendingArticles = NetApi.listSentences(fragment.page);
            if (fragment.pendingArticles == null
                    || fragment.pendingArticles.size() < 1) {
                fragment.handler.sendEmptyMessage(3);
                return;
            }
            fragment.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(3);
        }
    }
}
