/*
 * On a worker thread, fetches the network page named by the fragment's page field into
 * pendingArticles and sends 0 so the handler merges it. A null or empty result, or any exception,
 * sends 3 instead.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

/**
 * 加载第一页的任务
 */
class FetchArticlesTask implements Runnable {

    final ArticleListFragment fragment;

    FetchArticlesTask(ArticleListFragment fragment) {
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
            fragment.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(3);
        }
    }
}
