/*
 * Answers the empty view's refresh by calling checkNetworkAndLoad and then showing the spinner;
 * emptyDo does nothing.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.widget.EmptyLayout.onEmptyListener;

class EmptyListener implements onEmptyListener {
    final CourseListFragment host;

    EmptyListener(CourseListFragment fragment) {
        host = fragment;
    }

    public void emptyDo() {
    }

    public void reflesh() {
    	host.checkNetworkAndLoad();
    	host.emptyLayout.showLoading();
    }
}
