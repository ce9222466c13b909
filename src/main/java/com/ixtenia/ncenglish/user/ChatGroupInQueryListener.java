/*
 * Receives the current user's group memberships from Bmob, stores them in group.memberships and
 * calls mergeMemberships. Query errors are ignored. An exception thrown by the merge is swallowed
 * after the list has already been assigned.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatGroupIn;

import java.util.List;

/**
 * 查询回调
 * 
 */
class ChatGroupInQueryListener extends FindListener<ChatGroupIn> {

    ChatGroupInQueryListener(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onSuccess(List<ChatGroupIn> list) {
        try {
            group.memberships = list;
            group.mergeMemberships();
        } catch (Exception e) {
        }
    }

}
