/*
 * When the empty view asks to refresh, starts the record fragment's loading and shows the loading
 * state; emptyDo does nothing.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.EmptyLayout.onEmptyListener;

class RecordEmptyListener implements onEmptyListener {

    final RecordListFragment fragment;

    RecordEmptyListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void emptyDo() {
    }

    @Override
    public void reflesh() {
        fragment.startLoading();
        fragment.emptyLayout.showLoading();
    }
}
