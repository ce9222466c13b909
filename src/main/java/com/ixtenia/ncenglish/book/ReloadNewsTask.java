/*
 * On a worker thread, sets the record fragment's page to 1, fetches that page into pendingRecords,
 * and sends 1 to replace the list. A null or empty result, or any exception, sends 3 instead.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;

class ReloadNewsTask implements Runnable {

    final RecordListFragment fragment;

    ReloadNewsTask(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.page = 1;
            fragment.pendingRecords = NetApi.listVoaPage(fragment.page);
            if (fragment.pendingRecords == null
                    || fragment.pendingRecords.size() < 1) {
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
