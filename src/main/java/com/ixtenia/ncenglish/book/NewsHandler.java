/*
 * Applies background results to the list on the thread that created this handler, since the
 * no-argument Handler constructor binds to that thread's Looper. The tasks store their fetch in
 * pendingItems and post a code, and each code decides how items are updated and which refresh
 * indicators stop.
 */
package com.ixtenia.ncenglish.book;

import android.os.Handler;
import android.os.Message;

class NewsHandler extends Handler {
    final CourseListFragment host;

    NewsHandler(CourseListFragment fragment) {
        super();
        host = fragment;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            // 91 comes from LoadListTask when no saved items exist.
            case 91:
                host.emptyLayout.showLoading();
                break;
            // On a failed or empty fetch both indicators stop, and the list stays visible if
            // earlier items remain; otherwise the error view shows.
            case 3:
                try {
                	host.refreshLayout.loadMoreComplete();
                	host.refreshLayout.refreshComplete();
                    if (host.items != null && host.items.size() >= 1) {
                    	host.emptyLayout.showList();
                    } else {
                    	host.emptyLayout.showError();
                    }
                } catch (Exception e) {
                    return;
                }

                break;
            case 0:
            	host.updateItems(true);
            	host.emptyLayout.showList();
            	host.refreshLayout.refreshComplete();
                break;
            // Does the same as 0 plus afterRefresh; case 2 passes false to updateItems and stops
            // load-more instead of refresh.
            case 1:
                try {
                	host.updateItems(true);
                	host.afterRefresh();
                	host.emptyLayout.showList();
                	host.refreshLayout.refreshComplete();
                } catch (Exception e) {
                    return;
                }
                break;
            case 2:
                try {
                	host.updateItems(false);
                	host.emptyLayout.showList();
                	host.refreshLayout.loadMoreComplete();
                } catch (Exception e) {
                    return;
                }
                break;
        }
    }
}
