/*
 * Forwards the refresh layout's load-more event to the record fragment's startSecondarySync.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class RecordLoadMoreListener implements LoadMoreListener {

    final RecordListFragment fragment;

    RecordLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.startSecondarySync();
    }
}
