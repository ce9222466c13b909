/*
 * Bmob callback for a group-list query. It stores the returned page in group.fetchedGroups and
 * maps the mode to a handler code: mode 1 (first load) sends 0, mode 2 (refresh) sends 1, and mode
 * 3 (load more) sends 2. An empty page sends 3 instead. In mode 2, and in mode 1 unless keepPage
 * is set, an empty page also lowers page by one. Mode 3 leaves page unchanged.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatGroupBean;

import java.util.List;

/**
 * 查询回调响应接口
 * 
 */
class ChatGroupQueryCallback extends FindListener<ChatGroupBean> {

    ChatGroupQueryCallback(ChatInfoGroup group, int mode, boolean keepPage) {
        this.group = group;
        this.mode = mode;
        this.keepPage = keepPage;
    }

    final ChatInfoGroup group;
    private final int mode;
    private final boolean keepPage;

    @Override
    public void onError(int code, String error) {
        // On the first failed load the spinners are left alone. On later failures code 3 stops
        // them. firstLoad is cleared either way.
        if (!group.firstLoad) {
            group.loadHandler.sendEmptyMessage(3);
        }
        group.firstLoad = false;
    }

    @Override
    public void onSuccess(List<ChatGroupBean> list) {
        // This is assigned before the mode checks because the handler reads the page from this
        // field.
        group.fetchedGroups = list;
        if (mode == 1) {
            if (null == group.fetchedGroups || group.fetchedGroups.size() < 1) {
                if (!keepPage)
                    group.page--;
                group.loadHandler.sendEmptyMessage(3);
            } else {
                group.loadHandler.sendEmptyMessage(0);
            }
        } else if (mode == 2) {
            if (null == group.fetchedGroups || group.fetchedGroups.size() < 1) {
                group.page--;
                group.loadHandler.sendEmptyMessage(3);
            } else {
                group.loadHandler.sendEmptyMessage(1);
            }

        } else if (mode == 3) {
            if (null == group.fetchedGroups || group.fetchedGroups.size() < 1) {
                group.loadHandler.sendEmptyMessage(3);
            } else {
                group.loadHandler.sendEmptyMessage(2);
            }
        }
        // 查询我加入的圈子
        group.queryMyGroups();
    }

}
