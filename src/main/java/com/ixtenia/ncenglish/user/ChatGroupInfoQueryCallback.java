/*
 * Loads one group record for ChatInfoMain. The first returned bean becomes main.group, and the
 * screen is then built in order: views, follow state, first page of indexes in mode 1, then
 * adapters. An empty result leaves the screen as it was, and an error shows a toast.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatGroupBean;

import java.util.List;

/**
 * 成功的查询回调
 * 
 */
class ChatGroupInfoQueryCallback extends FindListener<ChatGroupBean> {

    ChatGroupInfoQueryCallback(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onError(int code, String error) {
        main.showToast("error to get Data");
    }

    @Override
    public void onSuccess(List<ChatGroupBean> list) {
        try {
            if (null == list || list.size() < 1) {
                return;
            }
            // Only the first match is used. The later steps all read main.group, so it must be set
            // first.
            main.group = list.get(0);
            main.initViews();
            main.refreshFollowState();
            main.queryIndexes(true, 1);
            main.setupAdapters();
        } catch (Exception e) {
        }
    }
}
