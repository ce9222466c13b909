/*
 * Opens ChatInfoPublish from the group screen with a fixed "title" extra. The group's start
 * animation runs after startActivity.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

/**
 * 事件监听器
 * 
 */
class ChatGroupPublishClickListener implements View.OnClickListener {

    ChatGroupPublishClickListener(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(group, ChatInfoPublish.class);
        intent.putExtra("title", "xb");
        group.startActivity(intent);
        group.onStartAnim();
    }
}
