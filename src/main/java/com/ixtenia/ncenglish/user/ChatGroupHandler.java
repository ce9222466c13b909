/*
 * Applies group query results on the main thread. ChatGroupQueryCallback stores a page in
 * group.fetchedGroups and sends a code: 0 appends on first load, 1 replaces on pull refresh, 2
 * appends on load more, and 3 stops both spinners and picks the list or the error view. Every
 * success path increments page and nulls fetchedGroups, so the next response starts fresh.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理者
 * 
 */
class ChatGroupHandler extends Handler {

    ChatGroupHandler(ChatInfoGroup group) {
        this.group = group;
    }

    final ChatInfoGroup group;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // On the first-load path an empty page keeps the loading view showing instead of
                // falling through to code 3.
                if (null == group.groups || null == group.fetchedGroups || group.fetchedGroups.size() < 1) {
                    group.emptyLayout.showLoading();
                    return;
                }
                // containsAll skips the page only if every fetched item is already present, going
                // by ChatGroupBean equality. A partly overlapping page is still added in full.
                if (!group.groups.containsAll(group.fetchedGroups))
                    group.groups.addAll(group.fetchedGroups);
                group.page++;

                group.fetchedGroups = null;
                group.emptyLayout.showList();
                group.groupAdapter.notifyDataSetChanged();

                // Code 3 is sent afterwards to stop any spinner and choose between the list and
                // the error view.
                group.loadHandler.sendEmptyMessage(3);
                break;
            case 1:
                if (null == group.groups || null == group.fetchedGroups || group.fetchedGroups.size() < 1) {
                    group.loadHandler.sendEmptyMessage(3);
                    return;
                }
                // The old rows are cleared only after a non-empty page has arrived, so an empty
                // refresh keeps the current list.
                group.groups.clear();
                group.groups.addAll(group.fetchedGroups);
                group.page++;

                group.fetchedGroups = null;
                group.emptyLayout.showList();
                group.groupAdapter.notifyDataSetChanged();

                group.refreshLayout.refreshComplete();
                break;

            case 2:// 加载成功，
                if (null == group.groups || null == group.fetchedGroups || group.fetchedGroups.size() < 1) {
                    group.loadHandler.sendEmptyMessage(3);
                    return;
                }
                if (!group.groups.containsAll(group.fetchedGroups))
                    group.groups.addAll(group.fetchedGroups);
                group.page++;
                group.emptyLayout.showList();
                group.fetchedGroups = null;
                group.groupAdapter.notifyDataSetChanged();

                group.refreshLayout.loadMoreComplete();
                break;
            case 3:// 结束刷新和加载
                // Any exception while stopping the spinners is caught and ignored here.
                try {
                    group.refreshLayout.loadMoreComplete();
                    group.refreshLayout.refreshComplete();
                    // The error view appears only when no group at all has been loaded.
                    if (null != group.groups && group.groups.size() >= 1) {
                        group.emptyLayout.showList();
                    } else {
                        group.emptyLayout.showError();
                    }
                } catch (Exception e) {
                }
                break;
        }
        super.handleMessage(msg);
    }
}
