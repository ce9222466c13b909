/*
 * Keeps the header's last-update time current while running: start updates it at once, then the
 * task reposts itself on the header every second until stop clears the flag and removes pending
 * posts.
 */
package com.ixtenia.framework.reflesh;

import android.text.TextUtils;

/**
 * 更新时间
 */
class AutoRefreshTask implements Runnable {
    final RefreshHeader header;
    private boolean running;

    AutoRefreshTask(RefreshHeader header) {
        this.header = header;
        running = false;
    }
    final void start() {
        if (!TextUtils.isEmpty(header.lastUpdateTimeKey)) {
            running = true;
            run();
        }
    }
    final void stop() {
        running = false;
        header.removeCallbacks(this);
    }

    @Override
    public void run() {
        header.updateLastUpdateTime();
        if (running) {
            // Reposting only while running lets a final run after stop end the loop.
            header.postDelayed(this, 1000);
        }
    }
}
