/*
 * When the group list's empty or error layout asks for a retry, reflesh re-initialises Bmob with
 * the activity and then queries groups again in mode 1. emptyDo does nothing.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.widget.EmptyLayout;

/**
 * 空数据监听器
 * 
 */
class ChatGroupEmptyListener implements EmptyLayout.onEmptyListener {

    ChatGroupEmptyListener(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void emptyDo() {

    }

    @Override
    public void reflesh() {
        // 重新加载数据
        Bmob.initialize(group, "YOUR_BMOB_APP_ID"); // 初始化
        group.queryGroups(true, 1);
    }

}
