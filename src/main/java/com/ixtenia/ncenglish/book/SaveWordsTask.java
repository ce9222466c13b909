/*
 * On a worker thread, clears the word table and writes the fragment's current articles list into
 * it; a failure is only printed.
 */
package com.ixtenia.ncenglish.book;

/**
 * 保存文章列表任务
 */
class SaveWordsTask implements Runnable {

    final ArticleListFragment fragment;

    SaveWordsTask(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.dataManager.clearTable("word");
            fragment.dataManager.saveWordStoreList(fragment.articles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
