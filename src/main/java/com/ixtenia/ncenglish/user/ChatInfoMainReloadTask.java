/*
 * When the network is available, resets ChatInfoMain to page 0 and starts an automatic refresh.
 * Without a network it does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.util.NetworkUtil;

/**
 * 回调函数
 * 
 */
class ChatInfoMainReloadTask implements Runnable {
    ChatInfoMainReloadTask(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(main)) {
            main.page = 0;
            main.refreshLayout.autoRefresh();
        }

    }
}
