/*
 * Handler that reacts to a few integer message codes by changing the comment screen's list
 * position, bottom bar and emoji panel. Codes not listed in the switch are ignored. Because it is
 * built with the no-argument Handler constructor, it runs on the Looper of the thread that creates
 * it.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChatInfoHandler extends Handler {
    final ChatInfoComment comment;

    ChatInfoHandler(ChatInfoComment comment) {
        this.comment = comment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Scrolls to the last comment, so three comments select position 2; an empty list
                // passes -1.
                comment.commentListView.setSelection(comment.comments.size() - 1);
                break;
            case 110:
                comment.bottomBar.setVisibility(View.VISIBLE);
                break;
            case 111:
                comment.emoView.setVisibility(View.GONE);
                // Hides the panel view, then lets the screen finish hiding it before the delayed
                // follow-up.
                comment.hideEmoView();
                comment.softStateHandler.sendEmptyMessageDelayed(113, 500L);
                break;
            case 112:
                // Only schedules code 113 on softStateHandler after 500 ms; nothing changes right
                // away.
                comment.softStateHandler.sendEmptyMessageDelayed(113, 500L);
                break;
        }
        super.handleMessage(msg);
    }
}
