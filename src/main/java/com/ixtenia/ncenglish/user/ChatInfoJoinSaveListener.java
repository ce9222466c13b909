package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.SaveListener;

/**
 * 添加响应
 * 
 */
class ChatInfoJoinSaveListener extends SaveListener {

    ChatInfoJoinSaveListener(ChatInfoJoinClickListener l) {
        owner = l;
    }

    final ChatInfoJoinClickListener owner;

    @Override
    public void onFailure(int code, String error) {
        owner.saving = false;
        owner.main.showToast("操作失败,请检查网络重试!");
    }

    /**
     * Runs only after the save succeeds. It lets the button save again, marks the user joined,
     * sets refreshPending, relabels the button and adds 1 to userNum.
     */
    @Override
    public void onSuccess() {
        owner.saving = false;
        owner.main.isFollowing = true;
        ChatInfoMain.refreshPending = true;
        owner.main.followButton.setText("取消关注");

        owner.main.group.increment("userNum", Integer
                .valueOf(1));
        owner.main.group.update(owner.main);
    }

}
