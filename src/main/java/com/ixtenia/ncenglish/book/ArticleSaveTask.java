/*
 * On a worker thread, clears the voa table and writes the record fragment's current records list
 * into it; a failure is only printed.
 */
package com.ixtenia.ncenglish.book;

/**
 * 保存文章列表任务
 */
class ArticleSaveTask implements Runnable {

    final RecordListFragment fragment;

    ArticleSaveTask(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.recordManager.clearTable("voa");
            fragment.recordManager.saveVoaList(fragment.records);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
