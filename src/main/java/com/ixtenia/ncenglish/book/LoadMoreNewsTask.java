/*
 * On a worker thread, fetches the page named by the record fragment's page field into
 * pendingRecords and sends 2 to append it. A null or empty page, or any exception, sends 3, which
 * ends the load-more.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class LoadMoreNewsTask implements Runnable {

    final RecordListFragment fragment;

    LoadMoreNewsTask(RecordListFragment fragment) {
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
            fragment.handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(3);
        }
    }
}
