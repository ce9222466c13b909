/*
 * Scrolls ChatInfoMain's list back to the top. It notifies the adapter that circleMode selects,
 * then selects row 0.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

/**
 * 回到顶部事件
 * 
 */
class ChatInfoMainScrollTopListener implements View.OnClickListener {

    ChatInfoMainScrollTopListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void onClick(View view) {
        try {
            // Nothing happens if the selected adapter or the list is still null. Any exception is
            // ignored.
            if (main.circleMode) {
                if (null != main.indexAdapter && null != main.listView) {
                    main.indexAdapter.notifyDataSetChanged();
                    main.listView.setSelection(0);
                }
            } else {
                if (null != main.commentAdapter && null != main.listView) {
                    main.commentAdapter.notifyDataSetChanged();
                    main.listView.setSelection(0);
                }
            }
        } catch (Exception e) {
        }
    }
}
