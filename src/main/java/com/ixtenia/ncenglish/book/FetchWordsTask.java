/*
 * On a worker thread, loads saved items from the local data store into pendingArticles. A
 * non-empty batch sends 0 so the handler merges it, and an empty one sends 91, which keeps the
 * loading state. An exception is only printed and sends no message.
 */
package com.ixtenia.ncenglish.book;

/**
 * 加载数据
 */
class FetchWordsTask implements Runnable {

    final ArticleListFragment fragment;

    FetchWordsTask(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.pendingArticles = fragment.dataManager
                    .loadWordStoreItems();
            if (fragment.pendingArticles == null
                    || fragment.pendingArticles.size() < 1) {
                fragment.handler.sendEmptyMessage(91);
                return;
            }
            fragment.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
