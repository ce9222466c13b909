/*
 * When the network is available, resets the group list to page 0 and starts an automatic refresh.
 * Without a network it does nothing.
 */
package com.ixtenia.ncenglish.user;

import com.ixtenia.ncenglish.util.NetworkUtil;

/**
 * 回调函数
 * 
 */
class ChatGroupReloadTask implements Runnable {

    ChatGroupReloadTask(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;


    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(group)) {
            group.page = 0;
            group.refreshLayout.autoRefresh();
        }

    }
}
