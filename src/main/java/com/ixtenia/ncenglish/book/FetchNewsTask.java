/*
 * On a worker thread, fetches the page named by the record fragment's page field into
 * pendingRecords and sends 0 for the handler to merge. A null or empty result, or any exception,
 * sends 3 instead.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

/**
 * 加载第一页的任务
 */
class FetchNewsTask implements Runnable {

    final RecordListFragment fragment;

    FetchNewsTask(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.pendingRecords = NetApi.listVoaPage(fragment.page);
            if (fragment.pendingRecords == null
                    || fragment.pendingRecords.size() < 1) {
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
