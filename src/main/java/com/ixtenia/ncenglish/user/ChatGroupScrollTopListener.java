/*
 * Scrolls the group list back to its first row after notifying the adapter. Nothing happens if the
 * adapter or the ListView is not set yet.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

/**
 * 事件监听
 * 
 */
class ChatGroupScrollTopListener implements View.OnClickListener {

    ChatGroupScrollTopListener(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void onClick(View view) {
        if (null != group.groupAdapter && null != group.groupListView) {
            group.groupAdapter.notifyDataSetChanged();
            group.groupListView.setSelection(0);
        }
    }

}
