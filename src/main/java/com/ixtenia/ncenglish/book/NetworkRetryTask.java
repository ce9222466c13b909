/*
 * Runs once after a delay. If a network is available, it sets the record fragment's page to 0 and
 * starts the refresh layout's automatic refresh.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.util.NetworkUtil;

class NetworkRetryTask implements Runnable {

    final RecordListFragment fragment;

    NetworkRetryTask(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            fragment.page = 0;
            fragment.refreshLayout.autoRefresh();
        }
    }
}
