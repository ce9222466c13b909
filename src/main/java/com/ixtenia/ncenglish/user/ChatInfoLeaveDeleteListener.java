/*
 * After a membership delete succeeds, marks the user as not following, sets the static
 * refreshPending flag, relabels the follow button and lowers the group's userNum by one through a
 * Bmob increment and update. A failure only shows a toast and changes no state.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.DeleteListener;

/**
 * 删除加入
 * 
 */
class ChatInfoLeaveDeleteListener extends DeleteListener {

    ChatInfoLeaveDeleteListener(ChatInfoJoinClickListener l) {
        owner = l;
    }

    final ChatInfoJoinClickListener owner;

    @Override
    public void onFailure(int code, String error) {
        owner.main.showToast("操作失败,请检查网络重试!");

    }

    @Override
    public void onSuccess() {
        owner.main.isFollowing = false;
        ChatInfoMain.refreshPending = true;
        owner.main.followButton.setText("关注");

        owner.main.group.increment("userNum", Integer
                .valueOf(-1));
        owner.main.group.update(owner.main);
    }

}
